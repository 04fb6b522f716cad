/*
 * Maps one row of LY_PROSPECTO to an object through JPA property access, since the mapping
 * annotations sit on the getters, so the provider reads and writes state through these getters and
 * setters. Each row belongs to one Pessoa and holds a login, an insertion timestamp, an optional
 * last-access timestamp, a one-character recebeInformacao flag and an optional senha.
 * ProspectoOpcoes and ProspectoInfo rows point back here through their own prospecto property,
 * which owns both links, so the two sets in this class are the inverse side and load lazily.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.UniqueConstraint;

/**
 * The unique constraint covers LOGIN and PESSOA together when the schema is generated, so one
 * login may repeat across different people but not for the same person.
 */
@Entity
@Table(name = "LY_PROSPECTO", uniqueConstraints = {
    @UniqueConstraint(columnNames = {"LOGIN", "PESSOA"})})
public class Prospecto implements Serializable {

    private static final long serialVersionUID = 1L;
    private long idProspecto;
    private Pessoa pessoa;
    private String login;
    private Date dtInsercao;
    private Date dtUltimoAcesso;
    private char recebeInformacao;
    private String senha;
    // Both sets start empty so a new instance can be iterated before any child exists; the full
    // constructor and the setters replace them with whatever is passed, null included.
    private Set<ProspectoOpcoes> prospectoOpcoeses = new HashSet<ProspectoOpcoes>(0);
    private Set<ProspectoInfo> prospectoInfos = new HashSet<ProspectoInfo>(0);

    public Prospecto() {
    }

    // Fills only the columns declared non-null; dtUltimoAcesso and senha stay null and both child
    // sets stay empty.
    public Prospecto(long idProspecto, Pessoa pessoa, String login, Date dtInsercao, char recebeInformacao) {
        this.idProspecto = idProspecto;
        this.pessoa = pessoa;
        this.login = login;
        this.dtInsercao = dtInsercao;
        this.recebeInformacao = recebeInformacao;
    }

    public Prospecto(long idProspecto, Pessoa pessoa, String login, Date dtInsercao, Date dtUltimoAcesso, char recebeInformacao, String senha, Set<ProspectoOpcoes> prospectoOpcoeses, Set<ProspectoInfo> prospectoInfos) {
        this.idProspecto = idProspecto;
        this.pessoa = pessoa;
        this.login = login;
        this.dtInsercao = dtInsercao;
        this.dtUltimoAcesso = dtUltimoAcesso;
        this.recebeInformacao = recebeInformacao;
        this.senha = senha;
        this.prospectoOpcoeses = prospectoOpcoeses;
        this.prospectoInfos = prospectoInfos;
    }

    // No generator is declared, so the caller must assign the id before persisting; a new instance
    // carries 0 until then.
    @Id
    @Column(name = "ID_PROSPECTO", unique = true, nullable = false, precision = 10, scale = 0)
    public long getIdProspecto() {
        return this.idProspecto;
    }

    public void setIdProspecto(long idProspecto) {
        this.idProspecto = idProspecto;
    }

    // With lazy fetch the Pessoa may be a proxy that needs an open persistence context when first
    // read.
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "PESSOA", nullable = false)
    public Pessoa getPessoa() {
        return this.pessoa;
    }

    public void setPessoa(Pessoa pessoa) {
        this.pessoa = pessoa;
    }

    @Column(name = "LOGIN", nullable = false, length = 20)
    public String getLogin() {
        return this.login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DT_INSERCAO", nullable = false, length = 23)
    public Date getDtInsercao() {
        return this.dtInsercao;
    }

    public void setDtInsercao(Date dtInsercao) {
        this.dtInsercao = dtInsercao;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DT_ULTIMO_ACESSO", length = 23)
    public Date getDtUltimoAcesso() {
        return this.dtUltimoAcesso;
    }

    public void setDtUltimoAcesso(Date dtUltimoAcesso) {
        this.dtUltimoAcesso = dtUltimoAcesso;
    }

    @Column(name = "RECEBE_INFORMACAO", nullable = false, length = 1)
    public char getRecebeInformacao() {
        return this.recebeInformacao;
    }

    public void setRecebeInformacao(char recebeInformacao) {
        this.recebeInformacao = recebeInformacao;
    }

    @Column(name = "SENHA", length = 40)
    public String getSenha() {
        return this.senha;
    }

    public void setSenha(String senha) {
        this.senha = senha;
    }

    // Because mappedBy makes this the inverse side, adding to this set alone writes nothing; each
    // child's setProspecto must point here for its ID_PROSPECTO column to be filled.
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "prospecto")
    public Set<ProspectoOpcoes> getProspectoOpcoeses() {
        return this.prospectoOpcoeses;
    }

    public void setProspectoOpcoeses(Set<ProspectoOpcoes> prospectoOpcoeses) {
        this.prospectoOpcoeses = prospectoOpcoeses;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "prospecto")
    public Set<ProspectoInfo> getProspectoInfos() {
        return this.prospectoInfos;
    }

    public void setProspectoInfos(Set<ProspectoInfo> prospectoInfos) {
        this.prospectoInfos = prospectoInfos;
    }
}
