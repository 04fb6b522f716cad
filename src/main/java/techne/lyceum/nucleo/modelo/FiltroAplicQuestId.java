/*
 * Composite key of three text codes of up to 20 characters each: an evaluated-object type, an
 * object type and a filter code. It is embedded by FiltroAplicQuest as its identifier. equals and
 * hashCode compare all three codes with null-tolerant checks, so keys naming the same row behave
 * as one in hashed collections and in identity lookups.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class FiltroAplicQuestId implements Serializable {

    private static final long serialVersionUID = 1L;
    private String tipoObjetoAval;
    private String tipoObjeto;
    private String filtroAplicQuest;

    public FiltroAplicQuestId() {
    }

    public FiltroAplicQuestId(String tipoObjetoAval, String tipoObjeto, String filtroAplicQuest) {
        this.tipoObjetoAval = tipoObjetoAval;
        this.tipoObjeto = tipoObjeto;
        this.filtroAplicQuest = filtroAplicQuest;
    }

    @Column(name = "TIPO_OBJETO_AVAL", nullable = false, length = 20)
    public String getTipoObjetoAval() {
        return this.tipoObjetoAval;
    }

    public void setTipoObjetoAval(String tipoObjetoAval) {
        this.tipoObjetoAval = tipoObjetoAval;
    }

    @Column(name = "TIPO_OBJETO", nullable = false, length = 20)
    public String getTipoObjeto() {
        return this.tipoObjeto;
    }

    public void setTipoObjeto(String tipoObjeto) {
        this.tipoObjeto = tipoObjeto;
    }

    @Column(name = "FILTRO_APLIC_QUEST", nullable = false, length = 20)
    public String getFiltroAplicQuest() {
        return this.filtroAplicQuest;
    }

    public void setFiltroAplicQuest(String filtroAplicQuest) {
        this.filtroAplicQuest = filtroAplicQuest;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!(other instanceof FiltroAplicQuestId)) {
            return false;
        }
        FiltroAplicQuestId castOther = (FiltroAplicQuestId) other;

        // Each code matches when both are the same reference, both are null, or String.equals
        // holds. The comparison is case-sensitive, and the order of the codes matters, so swapping
        // the two type codes makes a different key.
        return ((this.getTipoObjetoAval() == castOther.getTipoObjetoAval())
                || (this.getTipoObjetoAval() != null && castOther.getTipoObjetoAval() != null && this.getTipoObjetoAval().equals(castOther.getTipoObjetoAval())))
                && ((this.getTipoObjeto() == castOther.getTipoObjeto())
                || (this.getTipoObjeto() != null && castOther.getTipoObjeto() != null && this.getTipoObjeto().equals(castOther.getTipoObjeto())))
                && ((this.getFiltroAplicQuest() == castOther.getFiltroAplicQuest())
                || (this.getFiltroAplicQuest() != null && castOther.getFiltroAplicQuest() != null && this.getFiltroAplicQuest().equals(castOther.getFiltroAplicQuest())));

     }
    
    @Override
    public int hashCode() {
        int result = 17;

        // Order-dependent hash: each step multiplies the previous result by 37 before adding the
        // next code's hash. If all three codes are null, the result is 17*37*37*37 = 861101. Equal
        // keys always get equal hashes because the same three values feed both methods.
        result = 37 * result + (getTipoObjetoAval() == null ? 0 : this.getTipoObjetoAval().hashCode());
        result = 37 * result + (getTipoObjeto() == null ? 0 : this.getTipoObjeto().hashCode());
        result = 37 * result + (getFiltroAplicQuest() == null ? 0 : this.getFiltroAplicQuest().hashCode());
        return result;
    }

}
