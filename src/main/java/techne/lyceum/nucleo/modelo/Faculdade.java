package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Keyed by FACULDADE, the view's unit code. Every mapped column, address, bank and contact data
 * included, is held in the embedded FaculdadeId, still reached as "id" in queries (f.id.nomeComp).
 */
@Entity
@Table(name = "LY_FACULDADE")
public class Faculdade implements Serializable {

    /**
     * Changing this value stops previously serialized instances from deserializing.
     */
    private static final long serialVersionUID = 1L;

    //----------------------------------------------------------------------
    // ENTITY COLUMNS ( Embedded Class, keyed by its FACULDADE )
    //----------------------------------------------------------------------
    private FaculdadeId id;

    //----------------------------------------------------------------------
    // ENTITY ATTRIBUTES 
    //----------------------------------------------------------------------
    // (Attribute are taken from the @EmbeddedId Class)
    //----------------------------------------------------------------------
    // CONSTRUCTOR(S)
    //----------------------------------------------------------------------
    public Faculdade() {
        super();
    }

    /**
     * All data, the key FACULDADE included, lives in the id, so an instance built without one has
     * nothing to persist.
     */
    public Faculdade(FaculdadeId id) {
        super();
        this.id = id;
    }

    //----------------------------------------------------------------------
    // GETTER & SETTER FOR THE PRIMARY KEY, FACULDADE
    //----------------------------------------------------------------------
    /**
     * The key is the view's own key, FACULDADE alone, read from the id below, so a row whose other
     * columns are null (fax, e-mail, bank data) still loads.
     */
    @Id
    @Column(name = "FACULDADE", length = 20, nullable = false)
    public String getFaculdade() {
        return this.id == null ? null : this.id.getFaculdade();
    }

    public void setFaculdade(String faculdade) {
    }

    //----------------------------------------------------------------------
    // GETTER & SETTER FOR THE EMBEDDED COLUMNS
    //----------------------------------------------------------------------
    @Embedded
    @AttributeOverrides({@AttributeOverride(name = "faculdade", column = @Column(name = "FACULDADE", length = 20, nullable = false, insertable = false, updatable = false)), @AttributeOverride(name = "nomeComp", column = @Column(name = "NOME_COMP", length = 100, nullable = false)), @AttributeOverride(name = "nomeAbrev", column = @Column(name = "NOME_ABREV", length = 50, nullable = true)), @AttributeOverride(name = "endereco", column = @Column(name = "ENDERECO", length = 50, nullable = false)), @AttributeOverride(name = "endNum", column = @Column(name = "END_NUM", length = 15, nullable = false)), @AttributeOverride(name = "endCompl", column = @Column(name = "END_COMPL", length = 50, nullable = true)), @AttributeOverride(name = "bairro", column = @Column(name = "BAIRRO", length = 50, nullable = true)), @AttributeOverride(name = "municipio", column = @Column(name = "MUNICIPIO", length = 20, nullable = false)), @AttributeOverride(name = "cep", column = @Column(name = "CEP", length = 9, nullable = false)), @AttributeOverride(name = "caixaPostal", column = @Column(name = "CAIXA_POSTAL", length = 15, nullable = true)), @AttributeOverride(name = "fone", column = @Column(name = "FONE", length = 30, nullable = true)), @AttributeOverride(name = "fax", column = @Column(name = "FAX", length = 30, nullable = true)), @AttributeOverride(name = "cgc", column = @Column(name = "CGC", length = 19, nullable = true)), @AttributeOverride(name = "EMail", column = @Column(name = "E_MAIL", length = 100, nullable = true)), @AttributeOverride(name = "turmapref", column = @Column(name = "TURMAPREF", length = 1, nullable = true)), @AttributeOverride(name = "ccm", column = @Column(name = "CCM", length = 20, nullable = true)), @AttributeOverride(name = "mnemonico", column = @Column(name = "MNEMONICO", length = 2, nullable = true)), @AttributeOverride(name = "outraFaculdade", column = @Column(name = "OUTRA_FACULDADE", length = 20, nullable = true)), @AttributeOverride(name = "banco", column = @Column(name = "BANCO", nullable = true, precision = 3, scale = 0)), @AttributeOverride(name = "agencia", column = @Column(name = "AGENCIA", length = 15, nullable = true)), @AttributeOverride(name = "contaBanco", column = @Column(name = "CONTA_BANCO", length = 15, nullable = true)), @AttributeOverride(name = "titular", column = @Column(name = "TITULAR", length = 50, nullable = true)), @AttributeOverride(name = "webSite", column = @Column(name = "WEB_SITE", length = 100, nullable = true)), @AttributeOverride(name = "inepFaculdade", column = @Column(name = "INEP_FACULDADE", length = 20, nullable = true)), @AttributeOverride(name = "inscrEstadual", column = @Column(name = "INSCR_ESTADUAL", length = 50, nullable = true)), @AttributeOverride(name = "marca", column = @Column(name = "MARCA", length = 20, nullable = true)), @AttributeOverride(name = "grupo", column = @Column(name = "GRUPO", length = 20, nullable = true)), @AttributeOverride(name = "ensino", column = @Column(name = "ENSINO", length = 1, nullable = false)), @AttributeOverride(name = "fisica", column = @Column(name = "FISICA", length = 1, nullable = false))})
    //----------------------------------------------------------------------
    // Embedded columns getter / setter
    //----------------------------------------------------------------------
    public FaculdadeId getId() {
        // The overrides above sit on this getter and apply to the id's fields. Each name must
        // match a FaculdadeId property exactly, e.g. "EMail" for E_MAIL.
        return this.id;
    }

    /**
     * The FACULDADE of the id given becomes the entity's key; a lookup by key takes that code
     * alone.
     */
    public void setId(FaculdadeId id) {
        this.id = id;
    }

}
