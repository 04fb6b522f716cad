/*
 * Maps LY_REQUISITOS_BOLSA, with one row per scholarship requirement keyed by its REQUISITO code.
 * It is the inverse side of two one-to-many links: ReqBolsaCurr rows, which tie the requirement to
 * curricula, and ReqAlunoPontos rows. In each link the requisitosBolsa property of the other
 * entity owns the mapping. Both sets load lazily on first read inside an open persistence context.
 */
package techne.lyceum.nucleo.modelo;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * Requisitos necessários para poder participar de determinada bolsa.
 *
 */
@Entity
@Table(name = "LY_REQUISITOS_BOLSA")
public class RequisitosBolsa implements java.io.Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Natural key supplied by the caller; no generator is declared.
     */
    private String requisito;
    private String descricao;
    private String tipoRequisito;
    /**
     * Both sets start empty rather than null, so a new instance can be iterated or added to
     * without a null check.
     */
    private Set<ReqBolsaCurr> reqBolsaCurrs = new HashSet<ReqBolsaCurr>(0);
    private Set<ReqAlunoPontos> reqAlunoPontoses = new HashSet<ReqAlunoPontos>(0);

    public RequisitosBolsa() {
    }

    /**
     * Key-only constructor; descricao and tipoRequisito stay null and both sets stay empty.
     */
    public RequisitosBolsa(String requisito) {
        this.requisito = requisito;
    }

    /**
     * Stores the given set references as they are; passing null replaces the empty defaults with
     * null.
     */
    public RequisitosBolsa(String requisito, String descricao,
            String tipoRequisito, Set<ReqBolsaCurr> reqBolsaCurrs,
            Set<ReqAlunoPontos> reqAlunoPontoses) {
        this.requisito = requisito;
        this.descricao = descricao;
        this.tipoRequisito = tipoRequisito;
        this.reqBolsaCurrs = reqBolsaCurrs;
        this.reqAlunoPontoses = reqAlunoPontoses;
    }

    @Id
    @Column(name = "REQUISITO", unique = true, nullable = false, length = 20)
    public String getRequisito() {
        return this.requisito;
    }

    public void setRequisito(String requisito) {
        this.requisito = requisito;
    }

    @Column(name = "DESCRICAO", length = 100)
    public String getDescricao() {
        return this.descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    @Column(name = "TIPO_REQUISITO", length = 40)
    public String getTipoRequisito() {
        return this.tipoRequisito;
    }

    public void setTipoRequisito(String tipoRequisito) {
        this.tipoRequisito = tipoRequisito;
    }

    /**
     * mappedBy makes ReqBolsaCurr.requisitosBolsa the owner of this link, and that side writes
     * REQUISITO through its id, so adding an element to this set alone writes nothing.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "requisitosBolsa")
    public Set<ReqBolsaCurr> getReqBolsaCurrs() {
        return this.reqBolsaCurrs;
    }

    public void setReqBolsaCurrs(Set<ReqBolsaCurr> reqBolsaCurrs) {
        this.reqBolsaCurrs = reqBolsaCurrs;
    }

    /**
     * Also inverse, owned by the requisitosBolsa property of ReqAlunoPontos; changes made to this
     * set are not written from this side.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "requisitosBolsa")
    public Set<ReqAlunoPontos> getReqAlunoPontoses() {
        return this.reqAlunoPontoses;
    }

    public void setReqAlunoPontoses(Set<ReqAlunoPontos> reqAlunoPontoses) {
        this.reqAlunoPontoses = reqAlunoPontoses;
    }
}
