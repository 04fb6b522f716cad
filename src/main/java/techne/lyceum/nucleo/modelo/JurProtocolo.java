/*
 * Maps one row of LY_JUR_PROTOCOLO as a JPA entity keyed by the pair of protocolo and pessoa, with
 * lazy links to a team, a person and several child tables. The mapping annotations sit on the
 * getters, so the provider reads and writes state through the getter and setter pairs, not the
 * fields. The PESSOA column is written only through the embedded id, and the Pessoa link reads
 * that same column. Every collection and one-to-one link here is an inverse side (mappedBy), so
 * their rows are stored through the child entities' side of the mapping, not by editing these
 * fields.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "LY_JUR_PROTOCOLO")
public class JurProtocolo implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Composite key, and the only property that writes the PROTOCOLO and PESSOA columns.
     */
    private JurProtocoloId id;
    private JurEquipe jurEquipe;
    /**
     * Read-only view of the PESSOA column. It must agree with id.pessoa, because assigning a
     * different Pessoa here is never written.
     */
    private Pessoa pessoa;
    private Date dtProtocolo;
    private Character acaoConjunta;
    private Character titularAcao;
    private String sitProtocolo;
    private Date dtConclusao;
    /**
     * Child collections start as empty HashSets, so a new instance returns no null sets until a
     * setter or the full constructor puts null in. The initial capacity of 0 keeps unused sets
     * small.
     */
    private Set<JurPessoaRetorno> jurPessoaRetornos = new HashSet<>(0);
    private Set<JurPessoaAcomp> jurPessoaAcomps = new HashSet<>(0);
    private JurRequerido jurRequerido;
    private Set<JurProtocoloDocumento> jurProtocoloDocumentos = new HashSet<>(0);
    private JurFatos jurFatos;
    private Set<JurPessoaAcoes> jurPessoaAcoeses = new HashSet<>(0);
    private Set<JurProtocoloOficio> jurProtocoloOficios = new HashSet<>(0);

    /**
     * No-argument constructor that JPA uses to build instances for loaded rows.
     */
    public JurProtocolo() {
    }

    /**
     * Minimal constructor with the two required values. The id and the Pessoa should name the same
     * person, since only id.pessoa reaches the database.
     */
    public JurProtocolo(JurProtocoloId id, Pessoa pessoa) {
        this.id = id;
        this.pessoa = pessoa;
    }

    /**
     * Keeps each passed set by reference, so the caller's set becomes this entity's set. Passing
     * null replaces the empty default with null.
     */
    public JurProtocolo(JurProtocoloId id, JurEquipe jurEquipe, Pessoa pessoa, Date dtProtocolo, Character acaoConjunta, Character titularAcao,
            String sitProtocolo, Date dtConclusao, Set<JurPessoaRetorno> jurPessoaRetornos, Set<JurPessoaAcomp> jurPessoaAcomps,
            JurRequerido jurRequerido, Set<JurProtocoloDocumento> jurProtocoloDocumentos, JurFatos jurFatos, Set<JurPessoaAcoes> jurPessoaAcoeses,
            Set<JurProtocoloOficio> jurProtocoloOficios) {
        this.id = id;
        this.jurEquipe = jurEquipe;
        this.pessoa = pessoa;
        this.dtProtocolo = dtProtocolo;
        this.acaoConjunta = acaoConjunta;
        this.titularAcao = titularAcao;
        this.sitProtocolo = sitProtocolo;
        this.dtConclusao = dtConclusao;
        this.jurPessoaRetornos = jurPessoaRetornos;
        this.jurPessoaAcomps = jurPessoaAcomps;
        this.jurRequerido = jurRequerido;
        this.jurProtocoloDocumentos = jurProtocoloDocumentos;
        this.jurFatos = jurFatos;
        this.jurPessoaAcoeses = jurPessoaAcoeses;
        this.jurProtocoloOficios = jurProtocoloOficios;
    }

    /**
     * The overrides bind the key's two properties to PROTOCOLO (up to 20 characters) and PESSOA
     * (numeric, 10 digits, scale 0), both non-null.
     */
    @EmbeddedId

    @AttributeOverrides( {
        @AttributeOverride(name = "protocolo", column = @Column(name = "PROTOCOLO", nullable = false, length = 20)),
        @AttributeOverride(name = "pessoa", column = @Column(name = "PESSOA", nullable = false, precision = 10, scale = 0)) })
    public JurProtocoloId getId() {
        return this.id;
    }

    public void setId(JurProtocoloId id) {
        this.id = id;
    }

    /**
     * Optional many-to-one through a three-column foreign key (EQUIPE, ANO, PERIODO) that matches
     * the team's key. These columns are insertable and updatable, so calling setJurEquipe changes
     * all three on flush. The team is loaded on first access.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns( {
        @JoinColumn(name = "EQUIPE", referencedColumnName = "EQUIPE"),
        @JoinColumn(name = "ANO", referencedColumnName = "ANO"),
        @JoinColumn(name = "PERIODO", referencedColumnName = "PERIODO") })
    public JurEquipe getJurEquipe() {
        return this.jurEquipe;
    }

    public void setJurEquipe(JurEquipe jurEquipe) {
        this.jurEquipe = jurEquipe;
    }

    /**
     * Shares the PESSOA column with the id. With insertable=false and updatable=false the provider
     * writes the column only once, so changing the person means changing the id.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "PESSOA", nullable = false, insertable = false, updatable = false)
    public Pessoa getPessoa() {
        return this.pessoa;
    }

    public void setPessoa(Pessoa pessoa) {
        this.pessoa = pessoa;
    }

    /**
     * Stored as a full date and time, not only a date.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DT_PROTOCOLO", length = 23)
    public Date getDtProtocolo() {
        return this.dtProtocolo;
    }

    public void setDtProtocolo(Date dtProtocolo) {
        this.dtProtocolo = dtProtocolo;
    }

    /**
     * Single-character flags held as nullable Character, so an absent value stays null rather than
     * becoming a default char.
     */
    @Column(name = "ACAO_CONJUNTA", length = 1)
    public Character getAcaoConjunta() {
        return this.acaoConjunta;
    }

    public void setAcaoConjunta(Character acaoConjunta) {
        this.acaoConjunta = acaoConjunta;
    }

    @Column(name = "TITULAR_ACAO", length = 1)
    public Character getTitularAcao() {
        return this.titularAcao;
    }

    public void setTitularAcao(Character titularAcao) {
        this.titularAcao = titularAcao;
    }

    /**
     * Status text up to 15 characters. Nothing in this class checks its value.
     */
    @Column(name = "sit_protocolo", length = 15)
    public String getSitProtocolo() {
        return this.sitProtocolo;
    }

    public void setSitProtocolo(String sitProtocolo) {
        this.sitProtocolo = sitProtocolo;
    }

    /**
     * Nullable timestamp. It is set independently of sitProtocolo, and nothing here keeps the two
     * consistent.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "dt_conclusao", length = 23)
    public Date getDtConclusao() {
        return this.dtConclusao;
    }

    public void setDtConclusao(Date dtConclusao) {
        this.dtConclusao = dtConclusao;
    }

    /**
     * Inverse side, keyed by the child's jurProtocolo property. Adding or removing elements
     * changes only the in-memory set; each stored link comes from the child.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "jurProtocolo")
    public Set<JurPessoaRetorno> getJurPessoaRetornos() {
        return this.jurPessoaRetornos;
    }

    public void setJurPessoaRetornos(Set<JurPessoaRetorno> jurPessoaRetornos) {
        this.jurPessoaRetornos = jurPessoaRetornos;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "jurProtocolo")
    public Set<JurPessoaAcomp> getJurPessoaAcomps() {
        return this.jurPessoaAcomps;
    }

    public void setJurPessoaAcomps(Set<JurPessoaAcomp> jurPessoaAcomps) {
        this.jurPessoaAcomps = jurPessoaAcomps;
    }

    /**
     * One-to-one inverse links. The related row holds the reference, so setting these fields alone
     * stores nothing.
     */
    @OneToOne(fetch = FetchType.LAZY, mappedBy = "jurProtocolo")
    public JurRequerido getJurRequerido() {
        return this.jurRequerido;
    }

    public void setJurRequerido(JurRequerido jurRequerido) {
        this.jurRequerido = jurRequerido;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "jurProtocolo")
    public Set<JurProtocoloDocumento> getJurProtocoloDocumentos() {
        return this.jurProtocoloDocumentos;
    }

    public void setJurProtocoloDocumentos(Set<JurProtocoloDocumento> jurProtocoloDocumentos) {
        this.jurProtocoloDocumentos = jurProtocoloDocumentos;
    }

    @OneToOne(fetch = FetchType.LAZY, mappedBy = "jurProtocolo")
    public JurFatos getJurFatos() {
        return this.jurFatos;
    }

    public void setJurFatos(JurFatos jurFatos) {
        this.jurFatos = jurFatos;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "jurProtocolo")
    public Set<JurPessoaAcoes> getJurPessoaAcoeses() {
        return this.jurPessoaAcoeses;
    }

    public void setJurPessoaAcoeses(Set<JurPessoaAcoes> jurPessoaAcoeses) {
        this.jurPessoaAcoeses = jurPessoaAcoeses;
    }

    /**
     * Each JurProtocoloOficio joins back on PROTOCOLO and PESSOA, and both values come from that
     * row's own id.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "jurProtocolo")
    public Set<JurProtocoloOficio> getJurProtocoloOficios() {
        return this.jurProtocoloOficios;
    }

    public void setJurProtocoloOficios(Set<JurProtocoloOficio> jurProtocoloOficios) {
        this.jurProtocoloOficios = jurProtocoloOficios;
    }


}
