/*
 * Keeps several unrelated pieces of state in one class, and the constructor chosen decides what
 * value, count, lock and target hold, with kind recording the role. The roles are: a network-type
 * holder that notifies weakly held listeners; a chunked array builder; a creator-property table
 * that builds beans through a Jackson ValueInstantiator; a jsoup NodeVisitor that copies allowed
 * nodes into a destination tree; a reference-counted looper provider; an error record with a cause
 * chain; and a WebView detached from its parent. The chunk methods need appendChunk for each full
 * chunk, then one of copyChunks, collectInto or toTypedArray, and those last two end by calling
 * reset.
 */
package app.util;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.app.d0_2;
import androidx.appcompat.app.e0_2;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.ms0;
import com.google.android.gms.internal.ads.xt;

import java.lang.ref.Reference;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import com.fasterxml.jackson.annotation.ObjectIdGenerator;

import app.compat.CompatImpl;

import checks.Checks;

import com.fasterxml.jackson.databind.AnnotationIntrospector;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.PropertyName;

import com.fasterxml.jackson.databind.util.ClassUtil;

import com.fasterxml.jackson.databind.deser.SettableBeanProperty;
import com.fasterxml.jackson.databind.deser.ValueInstantiator;

import deserhelpers.CaseInsensitiveMap;

import com.fasterxml.jackson.databind.DeserializationConfig;
import com.fasterxml.jackson.databind.deser.impl.ObjectIdReader;

import com.fasterxml.jackson.databind.introspect.AnnotatedMember;

import linked.Link;

import androidx.media3.common.util.NetworkTypeObserver.Listener;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.nodes.Attribute;
import org.jsoup.nodes.Attributes;
import org.jsoup.nodes.DataNode;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;
import org.jsoup.parser.Tag;
import org.jsoup.safety.Cleaner;
import org.jsoup.select.NodeVisitor;

import overlay.OverlayException;

import com.fasterxml.jackson.core.JsonParser;

import sanitize.TagName;

import support.RuntimeChecks;

import com.fasterxml.jackson.databind.deser.impl.PropertyValueBuffer;

public class MultiHolder implements NodeVisitor {
    /**
     * Shared network-state holder, created on first use by getInstance and reused afterwards.
     */
    public static MultiHolder instance;
    // selects which of the merged roles this instance plays
    public int kind;
    /**
     * In the network role, value is the main-thread Handler, count the last network type, lock the
     * monitor and target the list of weak listener references. The other constructors give these
     * fields their own meanings.
     */
    public Object value;
    public int count;
    public Object lock;
    public Object target;
    
    /**
     * Compares and writes count under lock, so two callers passing the same state produce one
     * notification. Listeners are then called outside the lock. Example: count 2 and newState 2
     * returns at once, while newState 5 stores 5 and passes 5 to each live listener.
     */
    public static void setStateAndNotify(MultiHolder instance, int newState) {
    	boolean update;
        synchronized (instance.lock) {
            update = instance.count != newState;
            if (update) {
                instance.count = newState;
            }
            if(!update)return;
        }
        // Iterating a CopyOnWriteArrayList walks a snapshot, so removing cleared entries inside
        // the loop does not throw ConcurrentModificationException.
        for(Reference<Listener> entry:(CopyOnWriteArrayList<Reference<Listener>>)instance.target){
			Listener listener=entry.get();
			if(listener!=null){
				listener.onNetworkTypeChanged(newState);
				continue;
			}
			// drop listeners that were garbage collected
			((CopyOnWriteArrayList<Reference<Listener>>)instance.target).remove(entry);
		}
    }
    /**
     * Gives each property that has no value deserializer the one found through ctxt, storing the
     * returned property in a new array so propsOrdered is not rewritten. It then builds the
     * property table without alias lookup.
     */
    public static MultiHolder forProperties(DeserializationContext ctxt, ValueInstantiator ct, SettableBeanProperty[] propsOrdered, boolean caseInsensitive) {
        final int len = propsOrdered.length;
        SettableBeanProperty[] renamed = new SettableBeanProperty[len];
        for (int i = 0; i < len; ++i) {
            SettableBeanProperty prop = propsOrdered[i];
            if (!prop.hasValueDeserializer()) {
                prop = prop.withValueDeserializer(ctxt.findValueDeserializer(prop, prop.type));
            }
            renamed[i] = prop;
        }
        return new MultiHolder(ctxt, ct, renamed, caseInsensitive,false);
    }

    /**
     * Network role: state starts at 0, and a receiver object holding this instance is registered
     * for CONNECTIVITY_CHANGE broadcasts.
     */
    public MultiHolder(Context context) {
    	kind=0;
    	value = new Handler(Looper.getMainLooper());
        target = new CopyOnWriteArrayList<>();
        lock = new Object();
        count = 0;

        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        context.registerReceiver(new d0_2(this), filter);
    }

    /**
     * Synchronized, so concurrent first calls create only one instance. The context is used only
     * by the call that creates it.
     */
    public static synchronized MultiHolder getInstance(Context context) {
        if (instance == null) {
            instance = new MultiHolder(context);
        }
        return instance;
    }
    /**
     * Walks the chunk list from the head in value, copying every full chunk in order, then the
     * first nw entries of lastChunk. Example: chunks of 12 and 24 plus nw 5 give ptr 41, which
     * must equal total. dst must hold at least total slots or arraycopy throws.
     */
    public final void copyChunks(int total,int nw,Object dst, Object[] lastChunk)
  {
    // start from the head chunk
    Link curr = (Link) value;
    int ptr = 0;

    while (curr != null) {
      Object[] chunk = (Object[]) curr.item;
      int len = chunk.length;
      System.arraycopy(chunk, 0, dst, ptr, len);
      ptr += len;
      
      Link nxt=(Link) curr.next;
             
      curr=nxt;
    }
    // and then current, partial chunk
    System.arraycopy(lastChunk, 0, dst, ptr, nw);
    ptr += nw;

    if (ptr != total) {
      throw new IllegalStateException("Should have gotten "+total+" entries, got "+ptr);
    }
  }
    
    /**
     * Before the links are dropped, the array of the last appended chunk is kept in lock, so
     * getBuffer and ensureBuffer can hand it back instead of allocating.
     */
    public final void reset() {
	    if ((Link) target != null) {
            lock = (Object[]) ((Link) target).item; 
        }
        target = null;
        value = null;
        count = 0;
	}
	
  /**
   * Links the full chunk as the new tail, adds its length to count and returns an empty array for
   * the next chunk. Below 16384 the size doubles, below 262144 it grows by a quarter, and above
   * that it stays the same. Examples: 12 gives 24, 20000 gives 25000, 300000 stays 300000.
   */
  public final Object[] appendChunk(Object[] fullChunk)
    {
    	Link next = new Link(fullChunk, null, 15);
        if ((Link) value == null) {
            value = next;
        } else {
            Link currentLast = (Link) target;
            // The tail must still be last, since a filled next link means the list changed outside
            // this method.
            if ((Link) currentLast.next != null) {
                throw new IllegalStateException();
            }
            currentLast.next = next;
        }

        target = next;
        int pastLen = fullChunk.length;
        count += pastLen;
         
        int newLength = pastLen;
        if (newLength < 16384) { // 0x4000
            newLength += newLength;
        } else if (newLength < 262144) { // grow by 25%
            newLength += (newLength >> 2);
        }
        return new Object[newLength];
    }
	
	/**
	 * Uses value as the instantiator and lock as the ordered properties, both set by the
	 * property-table constructor. Missing parameters are filled first, nulls are checked, the bean
	 * is created, its object id is bound and then buffered entries are applied.
	 */
	public final Object buildFromCreator(DeserializationContext ctxt, PropertyValueBuffer buffer) {
		ValueInstantiator creator =(ValueInstantiator)value;
        SettableBeanProperty[] _propsInOrder	=(SettableBeanProperty[])lock;
         
        Object bean = null;
        PropertyValueBuffer vals =buffer;
        Object[] valueBuffer = (Object[]) vals.creatorParameters;

        // fill in the parameters that were not seen
                if (vals.paramsNeeded > 0) { // at least one
                    // With the BitSet form, nextClearBit visits only unseen indexes. Example: seen
                    // {0, 2} with length 4 fills indexes 1 and 3.
                    BitSet nulls = (BitSet) vals.paramsSeenBig;
                    if (nulls != null) {
                        final int len = valueBuffer.length;
                        for (int ix = 0; (ix = nulls.nextClearBit(ix)) < len; ++ix) {
                            valueBuffer[ix] = (vals.findMissing(_propsInOrder[ix]));
                            
                        }
                    } else { // seen parameters are tracked as bits of an int
                    	// Bit i of mask marks parameter i as seen. Example: mask 0b101 with length
                    	// 3 fills only index 1.
                    	int mask = vals.paramsSeen;
                        for (int ix = 0, len = valueBuffer.length; ix < len; ++ix, mask >>= 1) {
                            if ((mask & 1) == 0) {
                                valueBuffer[ix] = (vals.findMissing(_propsInOrder[ix]));
                            }
                        }
                    }
                }
         
            DeserializationContext ctxt2 =  (DeserializationContext)vals.context;
            // Runs after defaults are filled, so only values still null after findMissing are
            // reported.
            if (ctxt2.isEnabled(DeserializationFeature.FAIL_ON_NULL_CREATOR_PROPERTIES)) {
                for (int i = 0; i < _propsInOrder.length; ++i) {
                   Object key = valueBuffer[i];
                   
                   if (key == null) {
                                    ctxt2.reportInputMismatch(_propsInOrder[i],
                                            "Null value for creator property '%s' (index %d); `DeserializationFeature.FAIL_ON_NULL_FOR_CREATOR_PARAMETERS` enabled",
                                        new Object[] {_propsInOrder[i].propertyName.simpleName, _propsInOrder[i].getCreatorIndex()});
                    throw null;
                }
                }
            }
                    
            bean = creator.createFromObjectWith(ctxt, valueBuffer);

        if (bean != null) {
        	ObjectIdReader idProp =(ObjectIdReader)vals.objectIdReader;
            // When an id reader is present, an id must have been read. A missing id is reported as
            // an input mismatch instead of producing a bean without one.
            if (idProp != null) {
            	Object oid = vals.idValue;
                if (oid != null) {
                	ObjectIdGenerator idGen = (ObjectIdGenerator) idProp.generator;
                    RuntimeChecks.verify(idProp.resolver);
                    // The id is bound to the bean, and set on its id property when it has one.
                    ctxt.findObjectId(oid, idGen, idProp.resolver).bindItem(bean);
                    if (idProp.idProperty != null) {
                        bean = ((SettableBeanProperty) idProp.idProperty).setAndReturn(bean, oid);
                    }
                } else {
                    String msg = String.format("No Object Id found for an instance of %s, to assign to property '%s'",
                            ClassUtil.classNameOf(bean), idProp.propertyName);
                    ctxt.reportInputMismatch((SettableBeanProperty) idProp.idProperty, msg);
                    throw null;
                }
            }
            // Follows the chain linked through p from vals.buffered, passing the new bean to each
            // entry in order.
            for (e0_2 correction = (e0_2) vals.buffered; correction != null; correction = (e0_2) correction.p) {
                correction.a(bean);
            }
        }
        return bean;
    }

	/**
	 * reset first moves any last chunk array into lock. If lock is still empty, a new 12-slot
	 * array is made and kept for later calls.
	 */
	public final Object[] getBuffer() {
		reset();
        if ((Object[]) lock == null) {
                lock = new Object[12]; 
                return (Object[]) lock;
        }
            return  (Object[]) lock;
				}
	
	/**
	 * The kept array is replaced only when it is missing or shorter than minSize, and the new one
	 * has max(12, minSize) slots. source must hold at least minSize entries. Example: minSize 5
	 * with nothing kept gives a 12-slot array with 5 entries copied.
	 */
	public final Object[] ensureBuffer(int minSize, Object[] source){
		reset();
		if ((Object[]) lock == null || ((Object[]) lock).length < minSize) {
	        lock = new Object[Math.max(12, minSize)];
		}
		System.arraycopy(source, 0, (Object[]) lock, 0 ,minSize);
		return (Object[]) lock;
	}
	
	/**
	 * count holds the number of creator properties, as set by the property-table constructor.
	 */
	public final PropertyValueBuffer createGenerator(JsonParser p, DeserializationContext ctxt,ObjectIdReader objectIdReader) {
        return new PropertyValueBuffer(p, ctxt,count,objectIdReader);       
    }

	/**
	 * Adds every full chunk's entries, then the first lastChunkEntries of the partial chunk, in
	 * insertion order, then clears the chunk list.
	 */
	public final void collectInto(Object[] lastChunk, int lastChunkEntries,ArrayList result){
		
		Link curr = (Link) value;
		while (curr != null) {
            Object[] chunk = (Object[]) curr.item;
            final int len = chunk.length;
            for (int i = 0; i < len; ++i) {
                result.add(chunk[i]);
            }
            curr = (Link) curr.next;
        }
        for (int i = 0; i < lastChunkEntries; ++i) {
        	result.add(lastChunk[i]);
        }
		reset();
	}
	
	public final Object[] toTypedArray(Object[] lastChunk, int lastChunkEntries,Class type) {
        // count is the sum of all full chunk lengths. Example: count 36 and 5 entries give a
        // 41-element array of the given component type.
        final int totalSize = count + lastChunkEntries;
        Object[] result = (Object[]) Array.newInstance(type, totalSize);
        copyChunks( totalSize,lastChunkEntries,result, lastChunk);
        reset();
        return result;
    }
	
	@Override
	public final void head(Node node, int depth) {
            if (node instanceof Element) {
                Element sourceEl = (Element) node;
                boolean keep = ((Cleaner) lock).safelist.tagNames.contains(new TagName(sourceEl.normalName())); // safe; clean it
                if (keep) {
                    String sourceTag = sourceEl.tagName();
                    Attributes destAttrs = new Attributes();
                    Element dest = new Element(Tag.valueOf(sourceTag), sourceEl.baseUri(), destAttrs);
                    int numDiscarded = 0;

                    for (Attribute sourceAttr : sourceEl.attributes()) {
                        if (((Cleaner) lock).safelist.isSafeAttribute(sourceTag, sourceEl, sourceAttr))
                            destAttrs.put(sourceAttr);
                        else
                            numDiscarded++;
                    }
                    Attributes enforcedAttrs = ((Cleaner) lock).safelist.getEnforcedAttributes(sourceTag);
                    destAttrs.addAll(enforcedAttrs);
                    // Copies tracked source positions onto the copy, so position lookups on the
                    // cleaned tree still work.
                    if (sourceEl.sourceRange().isTracked()) {
                        sourceEl.sourceRange().track(dest, true);
                    }
                    if (sourceEl.endSourceRange().isTracked()) {
                        sourceEl.endSourceRange().track(dest, false);
                    }

                    ((Element) target).appendChild(dest);
                    count += numDiscarded;
                    target = dest;
                } else if (node != (Element) value) { // would have descended, but not content
                		count++;
                }
            } else if (node instanceof TextNode) {
                TextNode source = (TextNode) node;
                TextNode dest = new TextNode(source.getWholeText());
                ((Element) target).appendChild(dest);
            } else if (node instanceof DataNode && ((Cleaner) lock).safelist.tagNames.contains(new TagName(node.parent().nodeName()))) {
                DataNode source = (DataNode) node;
                DataNode dest = new DataNode(source.getWholeData());
                ((Element) target).appendChild(dest);
            } else { // else, we don't care about comments, xml proc instructions, etc
            	count++;
            }
        }

        @Override
        public final void tail(Node node, int depth) {
            if (node instanceof Element && ((Cleaner) lock).safelist.tagNames.contains(new TagName(node.nodeName()))) {
                target = ((Element) target).parent();
            }
       }
    
       /**
        * The map holds primary names and, when requested, aliases. It is a case-insensitive map
        * when the table was built that way.
        */
       public final SettableBeanProperty findProperty(String name) {
		return (SettableBeanProperty) ((HashMap) target).get(name);
	}

	/**
	 * Carries the cause one level deep only, because the cause parcel is built with a null cause
	 * of its own.
	 */
	public final zze toAdErrorParcel() {
		MultiHolder cause = (MultiHolder) lock;
		zze causeParcel;
		if (cause == null) {
			causeParcel = null;
		} else {
			causeParcel = new zze(cause.count, (String) cause.value, (String) cause.target, null, null);
		}
		return new zze(count, (String) value, (String) target, causeParcel, null);
	}
 
	@Override
	public String toString() {
		// Only the error role (kind 7) prints indented JSON. If JSON building fails, the fallback
		// text is returned.
		switch(kind){
		case 7:
	    String desc = "Error forming toString output.";
	    try {
	      desc = this.toJson().toString(2);
	    } catch (JSONException e) {}
	    return desc;
	  
		default:
		return super.toString();
}
	}
	
	/**
	 * Property-table role: count is the number of properties, and lock keeps them in order,
	 * including injection-only ones. Aliases go into the map first and primary names second, so a
	 * primary name replaces an alias with the same text. Aliases found through the introspector
	 * are stored on the property, so later tables skip the lookup.
	 */
	public MultiHolder(DeserializationContext ctxt, ValueInstantiator ct, SettableBeanProperty[] propsOrdered, boolean caseInsensitive, boolean addAliases) {
		kind=5;
            value = ct;
            if (caseInsensitive) {
            	target = new CaseInsensitiveMap(ctxt.config.base.locale);
            } else {
            	target = new HashMap<String,SettableBeanProperty>();
            }
            final int len=count = propsOrdered.length;
            lock = new SettableBeanProperty[len];
            if (addAliases) {
                DeserializationConfig  config = ctxt.config;
            	
            for (SettableBeanProperty prop : propsOrdered) {
                if (prop.isInjectionOnly()) {
                    continue;
                }
                List<PropertyName> aliases = prop.aliases;
                if(aliases == null) {
                    AnnotationIntrospector intr = config.getAnnotationIntrospector();
                    if (intr != null) {
                    	AnnotatedMember intMember = prop.getMember();
                        if (intMember != null) {
                            aliases = intr.findPropertyAliases(intMember);
                        }
                    }
                    if(aliases == null) {
                        aliases = Collections.emptyList();
                    }
                    prop.aliases = aliases;
                }
                
                for (PropertyName pn : aliases) {
                	((HashMap) target).put(pn.simpleName, prop);
                }
            }
            }
            for (int i = 0; i < len; ++i) {
            	SettableBeanProperty prop = propsOrdered[i];
            	
            	((SettableBeanProperty[])lock)[i] = prop;
                if (!prop.isInjectionOnly())  {
                	((HashMap) target).put(prop.propertyName.simpleName, prop);
                }
            }
        }
		
       /**
        * Each call adds one user to count. The first call starts the thread and keeps an ms0 built
        * on its looper in value. A later call that finds count at zero with a thread already
        * present reuses it and wakes threads waiting on lock.
        */
       public final Looper getLooper2(){
    	   synchronized (lock) {
    	      if (count == 0) {
    	        if ((HandlerThread) target == null) {
    	          com.bumptech.glide.c_2.c1("Starting the looper thread.");
    	          target = new HandlerThread("LooperProvider");
    	          ((HandlerThread) target).start();
    	          value = new ms0(((HandlerThread) target).getLooper(), 0);
    	          com.bumptech.glide.c_2.c1("Looper thread started.");
    	        } else {
    	          com.bumptech.glide.c_2.c1("Resuming the looper thread");
    	          lock.notifyAll();
    	        }
    	      } else {
    	    	  Checks.checkNotNull(
    	          (HandlerThread) target,
    	          "Invalid state: handlerThread should already been initialized.");
    	      }
    	      count++;
    	      return ((HandlerThread) target).getLooper();
    	    }
       }  
	
	/**
	 * Saves the layout params, the parent in target and the child's index in count before removing
	 * it, so it can later be put back in the same slot. A missing parent, or one that is not a
	 * ViewGroup, throws OverlayException.
	 */
	public MultiHolder(xt webView) throws OverlayException{
		kind=8;
		value = webView.getLayoutParams();
        ViewParent parent = webView.getParent();
        lock = webView.r0();

        if (parent != null && (parent instanceof ViewGroup)) {
			target = (ViewGroup) parent;
			count = (((ViewGroup) target).indexOfChild(webView.F()));
			((ViewGroup) target).removeView(webView.F());
			webView.P0(true);
		} else {
			throw new OverlayException("Could not get the parent of the WebView for an overlay.");
		}
    }
	
 
    /**
     * The message comes first here and the code second. The error has no cause.
     */
    public MultiHolder(String value, int i, String value2) {
    	this( i, value, value2, null);
    }
    
    /**
     * Error role: code in count, message in value, domain in target, and the cause, which may be
     * null, in lock.
     */
    public MultiHolder( int errorCode,String errorDescription, String domain,MultiHolder cause) {
    	kind=7;
        count = errorCode;
        this.value = errorDescription;
        this.target = domain;
        lock = cause;
      }
	
	  /**
	   * Recurses through the cause chain. With no cause, "Cause" holds the string "null", not JSON
	   * null.
	   */
	  public JSONObject toJson() throws JSONException {
	    JSONObject json = new JSONObject();
	    json.put("Code", count);
	    json.put("Message",  (String) value);
	    json.put("Domain",  (String) target);
	    json.put(
	        "Cause",
	         lock == null ? "null" : ((MultiHolder)lock).toJson());

	    return json;
	  }
	  
	  /**
	   * count 0 marks the form that keeps an apn string in target. The byte form below keeps its
	   * bytes in lock and sets count to 1.
	   */
	  public MultiHolder(String apn, CompatImpl[] bclist){
		  	kind=4;
	        target = apn;
	        lock = null;
	        value = bclist; 
	 	    count = 0;
	    }
	  
	  public MultiHolder(byte[] bArr, CompatImpl[] bclist) {
		  	kind=4;
	        // A null array throws NullPointerException here.
	        Objects.requireNonNull(bArr);
	        lock = bArr;
	        target = null;
	        value = bclist; 
	 	    count = 1;
	    }
	    
	    /**
	     * Visitor state before traversal: nothing discarded yet, and the current parent starts at
	     * destParent.
	     */
	    public MultiHolder( Cleaner cleaner, Element destRoot, Element destParent){
	    	kind=11;
	      lock = cleaner;
	      count = 0;
	      value = destRoot;
	      target = destParent;
	    }

	    /**
	     * The extra int is ignored.
	     */
	    public MultiHolder( Cleaner cleaner, Element destRoot, Element destParent, int i){
	    	this(cleaner, destRoot, destParent);
	    }
	    
	    public MultiHolder(int i, int kind, Object value, Object list, Object mutableList){
	    	this.kind=kind;
	    	this.value = value;
	        this.count = i;
	        this.target = list;
	        this.lock = mutableList;
	       
	    }
	
	    /**
	     * Only kind 9 sets fields. It makes the monitor that getLooper2 synchronizes on and sets
	     * count to 0 with no thread. Other kinds leave every object field null.
	     */
	    public MultiHolder(int kind){
	    	this.kind=kind;
	    	switch(kind){
	    	case 9:
	    		 target = null;
	    	        value = null;
	    	        count = 0;
	    	        lock = new Object();
	    	}
	    }
	
}
