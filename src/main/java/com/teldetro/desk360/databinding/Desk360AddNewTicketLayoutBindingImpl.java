/*
 * Connects the new-ticket form's views to an AddNewTicketViewModel. The constructor maps the
 * layout's views, creates three text-change callbacks and calls invalidateAll; executeBindings
 * then installs the text watchers and shows the observable's messageLengthData in textView2.
 * mDirtyFlags, always read and written under synchronized(this), records what has changed: 0x1 any
 * observable property, 0x2 the view model, 0x4 the message length, and 0x8 a full rebind.
 * setViewModel and onFieldChange set these bits and ask for a rebind, and executeBindings takes
 * and clears them in one step. Keystrokes reach the view model through
 * _internalCallbackOnTextChanged, which does nothing while the view model or its observable is
 * null.
 */
package com.teldetro.desk360.databinding;

import android.view.View;
import android.widget.ScrollView;

import com.teldetro.desk360.BR;

/**
 * The binding the desk360 mapper builds for layout/desk360_add_new_ticket_layout (the same work
 * as Desk360AddNewTicketLayoutBindingV21Impl, which serves a layout-v21 copy of the form).
 * Binds the new-ticket form to an AddNewTicketViewModel and forwards each keystroke in the name,
 * email and message fields to the view model's observable. Listener ids 1, 2 and 3 select the
 * target in _internalCallbackOnTextChanged.
 */
public class Desk360AddNewTicketLayoutBindingImpl extends Desk360AddNewTicketLayoutBinding implements com.teldetro.desk360.generated.callback.OnTextChanged.Listener {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have ids but no binding expression take slots 5 to 12 of the bindings array.
        // Slots 0 to 4 hold the root and the views whose tags the constructor clears, so
        // mapBindings is told 13 slots in all.
        sViewsWithIds.put(com.teldetro.desk360.R.id.textInputLayout, 5);
        sViewsWithIds.put(com.teldetro.desk360.R.id.textInputLayout2, 6);
        sViewsWithIds.put(com.teldetro.desk360.R.id.subject_layout, 7);
        sViewsWithIds.put(com.teldetro.desk360.R.id.subject_type, 8);
        sViewsWithIds.put(com.teldetro.desk360.R.id.textInputLayout4, 9);
        sViewsWithIds.put(com.teldetro.desk360.R.id.send_button, 10);
        sViewsWithIds.put(com.teldetro.desk360.R.id.loading_progress, 11);
        sViewsWithIds.put(com.teldetro.desk360.R.id.footer_area, 12);
    }
    // listeners
    @androidx.annotation.Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback5;
    @androidx.annotation.Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback6;
    @androidx.annotation.Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback4;

    public Desk360AddNewTicketLayoutBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 13 covers indices 0 through 12, each of which the private constructor casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private Desk360AddNewTicketLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields this binding tracks. Only one is used:
        // field 0, the view model's observable, registered in executeBindings.
        super(bindingComponent, root, 1
            , (ScrollView) bindings[0]
            , (com.teldetro.desk360.helper.Desk360TextInputEditText) bindings[2]
            , (com.teldetro.desk360.helper.TextViewFooter) bindings[12]
            , (com.teldetro.desk360.helper.Desk360Loading) bindings[11]
            , (com.teldetro.desk360.helper.Desk360TextInputEditText) bindings[3]
            , (com.teldetro.desk360.helper.Desk360TextInputEditText) bindings[1]
            , (com.teldetro.desk360.helper.Desk360SendButton) bindings[10]
            , (com.teldetro.desk360.helper.Desk360ConstraintLayout) bindings[7]
            , (com.teldetro.desk360.helper.Desk360Spinner) bindings[8]
            , (com.teldetro.desk360.helper.Desk360TextInputLayout) bindings[5]
            , (com.teldetro.desk360.helper.Desk360TextInputLayout) bindings[6]
            , (com.teldetro.desk360.helper.Desk360TextInputLayout) bindings[9]
            , (com.teldetro.desk360.helper.Desk360TextViewInfo) bindings[4]
            );
        // The layout tags on the bound views are cleared once the views have been mapped.
        // setRootTag then ties this binding to the root view.
        this.baseLayout.setTag(null);
        this.emailEditText.setTag(null);
        this.messageEditText.setTag(null);
        this.nameEditText.setTag(null);
        this.textView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.teldetro.desk360.generated.callback.OnTextChanged(this, 2);
        // These ids must match the cases in _internalCallbackOnTextChanged: 1 is name, 2 is email
        // and 3 is message. The fields' numbers (4, 5, 6) do not follow the ids.
        mCallback6 = new com.teldetro.desk360.generated.callback.OnTextChanged(this, 3);
        mCallback4 = new com.teldetro.desk360.generated.callback.OnTextChanged(this, 1);
        // This sets 0x8 for the first executeBindings. Because 0x8 also lies inside the 0xf mask,
        // that first pass installs the watchers, reads the observable and sets textView2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here, because 0x8 alone opens every branch of
                // executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from any invalidation until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false, which tells the caller the
        // variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.teldetro.desk360.viewmodel.AddNewTicketViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.teldetro.desk360.viewmodel.AddNewTicketViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks a new view model. The rebind that follows calls getObservable again
            // and registers field 0 on the result.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the observable registered by updateRegistration(0, ...), and it is
            // the only field handled here.
            case 0 :
                return onChangeViewModelObservable((com.teldetro.desk360.viewmodel.AddNewTicketViewModel.NewSupportObservable) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObservable(com.teldetro.desk360.viewmodel.AddNewTicketViewModel.NewSupportObservable ViewModelObservable, int fieldId) {
        // A change reported as BR._all sets 0x1, and a messageLengthData change sets 0x4. Any
        // other property id returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.messageLengthData) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a change that arrives while
            // bindings run sets new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelObservableMessageLengthData = null;
        com.teldetro.desk360.viewmodel.AddNewTicketViewModel viewModel = mViewModel;
        com.teldetro.desk360.viewmodel.AddNewTicketViewModel.NewSupportObservable viewModelObservable = null;

        // Any of the four bits leads to a fresh read. For example, a messageLengthData change sets
        // 0x4; 0x4 & 0xf is non-zero, so the observable and its text are read again and written to
        // textView2, while the watcher block, which needs 0x8, is skipped.
        if ((dirtyFlags & 0xfL) != 0) {



                if (viewModel != null) {
                    // read viewModel.observable
                    viewModelObservable = viewModel.getObservable();
                }
                // Registering under local id 0 sends the observable's property changes to
                // onFieldChange, case 0.
                updateRegistration(0, viewModelObservable);


                if (viewModelObservable != null) {
                    // read viewModel.observable.messageLengthData
                    viewModelObservableMessageLengthData = viewModelObservable.getMessageLengthData();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Watchers are installed only on a full rebind. They reach the view model through the
            // callbacks, which read mViewModel at each keystroke, so a later setViewModel needs no
            // new watchers.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback5, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.messageEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback6, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback4, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // If the view model or its observable is null, the text set here is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, viewModelObservableMessageLengthData);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , CharSequence callbackArg_0, int start, int before, int count) {
        // sourceId is the id each OnTextChanged received in the constructor. An id outside 1 to 3
        // matches no case and has no effect.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.observable
                com.teldetro.desk360.viewmodel.AddNewTicketViewModel.NewSupportObservable viewModelObservable = null;
                // viewModel
                com.teldetro.desk360.viewmodel.AddNewTicketViewModel viewModel = mViewModel;
                // viewModel.observable != null
                boolean viewModelObservableJavaLangObjectNull = false;



                // mViewModel was first copied into a local, so the object checked for null is the
                // same one used below, even if setViewModel runs meanwhile.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelObservable = viewModel.getObservable();

                    viewModelObservableJavaLangObjectNull = (viewModelObservable) != (null);
                    if (viewModelObservableJavaLangObjectNull) {




                        // The field's whole current text goes to nameQuality, not just the changed
                        // range given by start, before and count.
                        viewModelObservable.nameQuality(callbackArg_0);
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.teldetro.desk360.viewmodel.AddNewTicketViewModel viewModel = mViewModel;
                // viewModel.observable
                com.teldetro.desk360.viewmodel.AddNewTicketViewModel.NewSupportObservable viewModelObservable = null;
                // viewModel.observable != null
                boolean viewModelObservableJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelObservable = viewModel.getObservable();

                    viewModelObservableJavaLangObjectNull = (viewModelObservable) != (null);
                    if (viewModelObservableJavaLangObjectNull) {




                        // The email field's full text goes to emailQuality, with the same null
                        // guards as the name case.
                        viewModelObservable.emailQuality(callbackArg_0);
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.observable
                com.teldetro.desk360.viewmodel.AddNewTicketViewModel.NewSupportObservable viewModelObservable = null;
                // viewModel.observable != null
                boolean viewModelObservableJavaLangObjectNull = false;
                // viewModel
                com.teldetro.desk360.viewmodel.AddNewTicketViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelObservable = viewModel.getObservable();

                    viewModelObservableJavaLangObjectNull = (viewModelObservable) != (null);
                    if (viewModelObservableJavaLangObjectNull) {




                        // The message field's full text goes to messageQuality. Any change this
                        // makes to messageLengthData comes back through onFieldChange as bit 0x4.
                        viewModelObservable.messageQuality(callbackArg_0);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
