/*
 * JPA entity for LY_PROVA_VEST, the catalogue of exam types keyed by the string code PROVAVEST.
 * Besides a description, an order and a short mnemonic, it exposes five lazy one-to-many
 * collections. Each is the inverse side of a vestibularProva property on the related entity, so
 * these sets are for reading, and the links are stored by the related rows. Score rows in
 * VestibularNota point here through their own PROVAVEST key column.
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
@Table(name = "LY_PROVA_VEST")
public class VestibularProva implements Serializable {

    private static final long serialVersionUID = 1L;
    private String codProvaVestibular;
    private String descricao;
    private Short ordem;
    private String mnemonico;
    /**
     * Each collection starts empty so a new object never returns null; the full constructor
     * replaces all five with the caller's sets as given.
     */
    private Set<VestibularNota> vestibularNotas = new HashSet<VestibularNota>(0);
    private Set<EtapaProvas> etapasProva = new HashSet<EtapaProvas>(0);
    private Set<ProvaGabarito> provaGabaritos = new HashSet<ProvaGabarito>(0);
    private Set<ProvaConcurso> provaConcursos = new HashSet<ProvaConcurso>(0);
    private Set<ConcursoContinuo> concursoContinuos = new HashSet<ConcursoContinuo>(0);

    public VestibularProva() {
    }

    /**
     * Fills only the key and DESCRICAO, the two NOT NULL columns; ordem and mnemonico stay null
     * and the collections stay empty.
     */
    public VestibularProva(String codProvaVestibular, String descricao) {
        this.codProvaVestibular = codProvaVestibular;
        this.descricao = descricao;
    }

    public VestibularProva(String codProvaVestibular, String descricao,
            Short ordem, String mnemonico,
            Set<VestibularNota> vestibularNotas,
            Set<EtapaProvas> etapasProva,
            Set<ProvaGabarito> provaGabaritos,
            Set<ProvaConcurso> provaConcursos,
            Set<ConcursoContinuo> concursoContinuos) {
        this.codProvaVestibular = codProvaVestibular;
        this.descricao = descricao;
        this.ordem = ordem;
        this.mnemonico = mnemonico;
        this.vestibularNotas = vestibularNotas;
        this.etapasProva = etapasProva;
        this.provaGabaritos = provaGabaritos;
        this.provaConcursos = provaConcursos;
        this.concursoContinuos = concursoContinuos;
    }

    /**
     * Código do tipo de prova de vestibular
     */
    @Id
    @Column(name = "PROVAVEST", unique = true, nullable = false, length = 20)
    public String getCodProvaVestibular() {
        // Plain @Id with no generator, so the code must be assigned before the entity is
        // persisted.
        return this.codProvaVestibular;
    }

    public void setCodProvaVestibular(String provavest) {
        this.codProvaVestibular = provavest;
    }

    @Column(name = "DESCRICAO", nullable = false, length = 100)
    public String getDescricao() {
        return this.descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    /**
     * Short wrapper so the nullable ORDEM column can be null.
     */
    @Column(name = "ORDEM", precision = 3, scale = 0)
    public Short getOrdem() {
        return this.ordem;
    }

    public void setOrdem(Short ordem) {
        this.ordem = ordem;
    }

    /**
     * Nullable and up to four characters; no length check happens in this class.
     */
    @Column(name = "MNEMONICO", length = 4)
    public String getMnemonico() {
        return this.mnemonico;
    }

    public void setMnemonico(String mnemonico) {
        this.mnemonico = mnemonico;
    }

    /**
     * Lazy: the set is loaded on first access with the notes whose PROVAVEST equals this code.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "vestibularProva")
    public Set<VestibularNota> getVestibularNotas() {
        return this.vestibularNotas;
    }

    public void setVestibularNotas(Set<VestibularNota> vestibularNotas) {
        this.vestibularNotas = vestibularNotas;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "vestibularProva")
    public Set<EtapaProvas> getEtapasProva() {
        return this.etapasProva;
    }

    public void setEtapasProva(Set<EtapaProvas> etapaProvas) {
        this.etapasProva = etapaProvas;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "vestibularProva")
    public Set<ProvaGabarito> getProvaGabaritos() {
        return this.provaGabaritos;
    }

    public void setProvaGabaritos(Set<ProvaGabarito> provaGabaritos) {
        this.provaGabaritos = provaGabaritos;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "vestibularProva")
    public Set<ProvaConcurso> getProvaConcursos() {
        return this.provaConcursos;
    }

    public void setProvaConcursos(Set<ProvaConcurso> provaConcursos) {
        this.provaConcursos = provaConcursos;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "vestibularProva")
    public Set<ConcursoContinuo> getConcursoContinuos() {
        return this.concursoContinuos;
    }

    /**
     * Same pattern as the other collections: changing this set alone stores nothing, since
     * ConcursoContinuo.vestibularProva is the owning side.
     */
    public void setConcursoContinuos(Set<ConcursoContinuo> concursoContinuos) {
        this.concursoContinuos = concursoContinuos;
    }
}
