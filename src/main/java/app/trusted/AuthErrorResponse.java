/*
 * Holds an error description with an int kind. write emits it as a JSON "params" object, and
 * toString renders it according to kind.
 */
package app.trusted;

import android.util.JsonWriter;

import json.JsonWritable;
import json.JsonWriters;

import java.io.IOException;

import util.StringUtils;

public final class AuthErrorResponse implements JsonWritable {

	public final int kind;
	public String errorDescription;

	public AuthErrorResponse() {
		// Kind 2 is not 3, so toString falls back to Object.toString for this instance.
		kind = 2;
	}

	public AuthErrorResponse(String errorDescription, int kind) {
		this.kind = kind;
		this.errorDescription = errorDescription;
	}

	@Override
	public final void write(JsonWriter writer) throws IOException {
		// Touches JsonWriters so that the class is initialized.
		Object instance = JsonWriters.instance;
		writer.name("params").beginObject();
		String errorDescription = this.errorDescription;
		// With a null description the output is an empty object, "params":{}.
		if (errorDescription != null) writer.name("error_description").value(errorDescription);
		writer.endObject();
	}

	@Override
	public final String toString() {
		switch (kind) {
			case 3:
				// Only kind 3 builds custom text, from "<", the description and '>' via
				// StringUtils.appendAndBuild; every other kind uses Object.toString.
				return StringUtils.appendAndBuild(new StringBuilder("<"), errorDescription, '>');
			default:
				return super.toString();
		}
	}
}
