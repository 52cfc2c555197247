/*
 * Answers the data-binding runtime's lookups for this app's layouts in both directions: from a
 * layout resource id and an inflated root view to a new binding object, and from a root tag back
 * to the layout id. Layout ids are first translated to small local numbers through
 * INTERNAL_LAYOUT_ID_LOOKUP. The switch on that number then checks the root tag before it builds
 * the matching BindingImpl. Unknown ids give null or 0, which leaves them to the other mappers
 * that collectDependencies hands to the merged mapper.
 */
package com.sollalor.document.scanner;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollalor.document.scanner.databinding.ActivityDocumentsBindingImpl;
import com.sollalor.document.scanner.databinding.ActivityPageManagerBindingImpl;
import com.sollalor.document.scanner.databinding.DialogDocsCreateFromBindingImpl;
import com.sollalor.document.scanner.databinding.DialogPdfProBindingImpl;
import com.sollalor.document.scanner.databinding.ItemPdfFileBindingImpl;
import com.sollalor.document.scanner.databinding.PdfSelectActivityBindingImpl;
import com.sollalor.document.scanner.databinding.PdfViewerActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps each data-binding layout of the app to its binding class. The root of such a layout carries
 * the tag "layout/<name>_0", which is checked before the binding is built.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and 0 has to
   * mean that the layout is not one of these.
   */
  private static final int LAYOUT_ACTIVITYDOCUMENTS = 1;

  private static final int LAYOUT_ACTIVITYPAGEMANAGER = 2;

  private static final int LAYOUT_DIALOGDOCSCREATEFROM = 3;

  private static final int LAYOUT_DIALOGPDFPRO = 4;

  private static final int LAYOUT_ITEMPDFFILE = 5;

  private static final int LAYOUT_PDFSELECTACTIVITY = 6;

  private static final int LAYOUT_PDFVIEWERACTIVITY = 7;

  /**
   * Keyed by R.layout id and valued by the local numbers above; sized for the seven layouts.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollalor.document.scanner.R.layout.activity_documents, LAYOUT_ACTIVITYDOCUMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollalor.document.scanner.R.layout.activity_page_manager, LAYOUT_ACTIVITYPAGEMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollalor.document.scanner.R.layout.dialog_docs_create_from, LAYOUT_DIALOGDOCSCREATEFROM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollalor.document.scanner.R.layout.dialog_pdf_pro, LAYOUT_DIALOGPDFPRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollalor.document.scanner.R.layout.item_pdf_file, LAYOUT_ITEMPDFFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollalor.document.scanner.R.layout.pdf_select_activity, LAYOUT_PDFSELECTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollalor.document.scanner.R.layout.pdf_viewer_activity, LAYOUT_PDFVIEWERACTIVITY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an id from another module the lookup gives 0, the if fails and null is returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout without a root tag cannot be matched to a binding, so this throws instead
      // of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDOCUMENTS: {
          // The tag must match exactly; any other value for this layout id throws below, with the
          // tag in the message.
          if ("layout/activity_documents_0".equals(tag)) {
            return new ActivityDocumentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_documents is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAGEMANAGER: {
          if ("layout/activity_page_manager_0".equals(tag)) {
            return new ActivityPageManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_page_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDOCSCREATEFROM: {
          if ("layout/dialog_docs_create_from_0".equals(tag)) {
            return new DialogDocsCreateFromBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_docs_create_from is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPDFPRO: {
          if ("layout/dialog_pdf_pro_0".equals(tag)) {
            return new DialogPdfProBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pdf_pro is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPDFFILE: {
          if ("layout/item_pdf_file_0".equals(tag)) {
            return new ItemPdfFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pdf_file is invalid. Received: " + tag);
        }
        case  LAYOUT_PDFSELECTACTIVITY: {
          if ("layout/pdf_select_activity_0".equals(tag)) {
            return new PdfSelectActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pdf_select_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PDFVIEWERACTIVITY: {
          if ("layout/pdf_viewer_activity_0".equals(tag)) {
            return new PdfViewerActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pdf_viewer_activity is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper has no binding for the id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Only merge layouts bind several root views, and the app has none.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Reverse of the table in getDataBinder, e.g. "layout/item_pdf_file_0" gives
    // R.layout.item_pdf_file.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, as "_all"; any other id gives null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The base-adapters mapper and the tedimagepicker mapper are returned so the merged mapper can
    // add them as well.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new gun0912.tedimagepicker.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: the table is built on first access, not when the mapper class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Same holder pattern; the keys are the root tags checked in getDataBinder and the values are
   * the R.layout ids.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/activity_documents_0", com.sollalor.document.scanner.R.layout.activity_documents);
      sKeys.put("layout/activity_page_manager_0", com.sollalor.document.scanner.R.layout.activity_page_manager);
      sKeys.put("layout/dialog_docs_create_from_0", com.sollalor.document.scanner.R.layout.dialog_docs_create_from);
      sKeys.put("layout/dialog_pdf_pro_0", com.sollalor.document.scanner.R.layout.dialog_pdf_pro);
      sKeys.put("layout/item_pdf_file_0", com.sollalor.document.scanner.R.layout.item_pdf_file);
      sKeys.put("layout/pdf_select_activity_0", com.sollalor.document.scanner.R.layout.pdf_select_activity);
      sKeys.put("layout/pdf_viewer_activity_0", com.sollalor.document.scanner.R.layout.pdf_viewer_activity);
    }
  }
}
