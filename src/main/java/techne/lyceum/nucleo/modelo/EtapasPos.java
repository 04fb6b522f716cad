/*
 * Maps the LY_ETAPAS_POS table as a JPA entity keyed by a code of at most 20 characters, with an
 * optional description of at most 100. The @Id sits on a getter, so the provider reads and writes
 * state through the getter and setter pairs, and the mapped property names follow the accessor
 * names. The five collections are inverse sides of one-to-many links owned by other entities. They
 * are loaded lazily and never written from here. AlunoEtapas and CurriculoEtapas each point here
 * through two separate properties, etapasPosByEtapa and etapasPosByEtapaAssociada, so each of
 * those types has two collections.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "LY_ETAPAS_POS")
public class EtapasPos implements Serializable {

    /**
     * Kept at 1 so serialized instances stay readable across rebuilds while the field layout stays
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    //----------------------------------------------------------------------
    // ENTITY PRIMARY KEY ( SIMPLE (NOT COMPOSED) PRIMARY KEY )
    //----------------------------------------------------------------------
    private String etapa;

    //----------------------------------------------------------------------
    // ENTITY ATTRIBUTES 
    //----------------------------------------------------------------------
    private String descricao;

    //----------------------------------------------------------------------
    // ENTITY LINKS ( RELATIONSHIP )
    //----------------------------------------------------------------------
    private Set<AlunoEtapas> alunoEtapasesForEtapa = new HashSet<AlunoEtapas>(0);

    /**
     * Inverse side of the link whose owning property in OcorrenciasPos is etapasPos.
     */
    private Set<OcorrenciasPos> ocorrenciasPoses = new HashSet<OcorrenciasPos>(0);

    /**
     * Second AlunoEtapas collection, for rows that point here through etapasPosByEtapaAssociada
     * rather than etapasPosByEtapa. A row whose two properties both name this entity appears in
     * both sets.
     */
    private Set<AlunoEtapas> alunoEtapasesForEtapaAssociada = new HashSet<AlunoEtapas>(0);

    /**
     * CurriculoEtapas rows that point here through their etapasPosByEtapa property.
     */
    private Set<CurriculoEtapas> curriculoEtapasesForEtapa = new HashSet<CurriculoEtapas>(0);

    /**
     * CurriculoEtapas rows that point here through etapasPosByEtapaAssociada, kept apart from
     * curriculoEtapasesForEtapa.
     */
    private Set<CurriculoEtapas> curriculoEtapasesForEtapaAssociada = new HashSet<CurriculoEtapas>(0);

    //----------------------------------------------------------------------
    // CONSTRUCTOR(S)
    //----------------------------------------------------------------------
    public EtapasPos() {
        super();
    }

    /**
     * Builds a key-only instance, enough to be set as the target of another entity's link. The
     * description stays null and every collection stays empty.
     */
    public EtapasPos(String etapa) {
        super();
        this.etapa = etapa;
    }

    /**
     * Stores each set argument as given. A null argument leaves that collection null instead of
     * the empty default, and its getter then returns null.
     */
    public EtapasPos(String etapa, String descricao, Set<AlunoEtapas> alunoEtapasesForEtapa, Set<OcorrenciasPos> ocorrenciasPoses, Set<AlunoEtapas> alunoEtapasesForEtapaAssociada, Set<CurriculoEtapas> curriculoEtapasesForEtapa, Set<CurriculoEtapas> curriculoEtapasesForEtapaAssociada) {
        super();
        this.etapa = etapa;
        this.descricao = descricao;
        this.alunoEtapasesForEtapa = alunoEtapasesForEtapa;
        this.ocorrenciasPoses = ocorrenciasPoses;
        this.alunoEtapasesForEtapaAssociada = alunoEtapasesForEtapaAssociada;
        this.curriculoEtapasesForEtapa = curriculoEtapasesForEtapa;
        this.curriculoEtapasesForEtapaAssociada = curriculoEtapasesForEtapaAssociada;
    }

    //----------------------------------------------------------------------
    // GETTER & SETTER FOR THE KEY FIELD
    //----------------------------------------------------------------------
    @Id
    @Column(name = "ETAPA", unique = true, nullable = false, length = 20)
    public String getEtapa() {
        // No generator is declared, so the caller assigns the key, and it must be non-null and
        // unique before persisting.
        return this.etapa;
    }

    public void setEtapa(String etapa) {
        this.etapa = etapa;
    }

    //----------------------------------------------------------------------
    // GETTERS & SETTERS FOR THE FIELDS
    //----------------------------------------------------------------------
    @Column(name = "DESCRICAO", length = 100)
    public String getDescricao() {
        return this.descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    //----------------------------------------------------------------------
    // GETTERS & SETTERS FOR THE LINKS
    //----------------------------------------------------------------------
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "etapasPosByEtapa")
    public Set<AlunoEtapas> getAlunoEtapasesForEtapa() {
        // Because mappedBy makes this the inverse side, adding to this set writes nothing. To link
        // an AlunoEtapas, set its etapasPosByEtapa property. The set is loaded on first access,
        // which needs the entity still attached to an open persistence context.
        return this.alunoEtapasesForEtapa;
    }

    public void setAlunoEtapasesForEtapa(Set<AlunoEtapas> alunoEtapasesForEtapa) {
        this.alunoEtapasesForEtapa = alunoEtapasesForEtapa;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "etapasPos")
    public Set<OcorrenciasPos> getOcorrenciasPoses() {
        // Lazy like the other collections. OcorrenciasPos rows are linked by setting their
        // etapasPos property, not by adding them here.
        return this.ocorrenciasPoses;
    }

    public void setOcorrenciasPoses(Set<OcorrenciasPos> ocorrenciasPoses) {
        this.ocorrenciasPoses = ocorrenciasPoses;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "etapasPosByEtapaAssociada")
    public Set<AlunoEtapas> getAlunoEtapasesForEtapaAssociada() {
        return this.alunoEtapasesForEtapaAssociada;
    }

    public void setAlunoEtapasesForEtapaAssociada(Set<AlunoEtapas> alunoEtapasesForEtapaAssociada) {
        this.alunoEtapasesForEtapaAssociada = alunoEtapasesForEtapaAssociada;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "etapasPosByEtapa")
    public Set<CurriculoEtapas> getCurriculoEtapasesForEtapa() {
        return this.curriculoEtapasesForEtapa;
    }

    public void setCurriculoEtapasesForEtapa(Set<CurriculoEtapas> curriculoEtapasesForEtapa) {
        this.curriculoEtapasesForEtapa = curriculoEtapasesForEtapa;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "etapasPosByEtapaAssociada")
    public Set<CurriculoEtapas> getCurriculoEtapasesForEtapaAssociada() {
        return this.curriculoEtapasesForEtapaAssociada;
    }

    public void setCurriculoEtapasesForEtapaAssociada(Set<CurriculoEtapas> curriculoEtapasesForEtapaAssociada) {
        this.curriculoEtapasesForEtapaAssociada = curriculoEtapasesForEtapaAssociada;
    }

}
