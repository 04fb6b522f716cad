/*
 * Maps a LY_CORRESPONDENCIA row identified by its protocol string. It holds the sending and
 * receiving units, optional destination details, send and receipt timestamps, and the set of
 * CorrespondenciaDocs rows filed under that protocol. The document set is the inverse side of the
 * relation: CorrespondenciaDocs holds the mapping, and each document row takes the PROTOCOLO it
 * stores from its own key. Adding to this set therefore changes only the in-memory graph, not the
 * stored links.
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
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "LY_CORRESPONDENCIA")
public class Correspondencia implements Serializable {

    private static final long serialVersionUID = 1L;

    private String protocolo;
    private String descricao;
    private String unidadeRemetente;
    private String unidadeDestinataria;
    private String setorDestino;
    private String usuarioDestino;
    private Date dtEnvio;
    private Date dtRecebimento;
    private String sedex;
    /**
     * Starts as an empty set, so a new instance returns an empty collection rather than null. That
     * holds unless null is passed in through the full constructor or the setter.
     */
    private Set<CorrespondenciaDocs> correspondenciaDocses = new HashSet<CorrespondenciaDocs>(0);

    public Correspondencia() {
    }

    /**
     * Fills exactly the columns mapped nullable=false: protocol, description, both units and the
     * send date.
     */
    public Correspondencia(String protocolo, String descricao, String unidadeRemetente, String unidadeDestinataria, Date dtEnvio) {
        this.protocolo = protocolo;
        this.descricao = descricao;
        this.unidadeRemetente = unidadeRemetente;
        this.unidadeDestinataria = unidadeDestinataria;
        this.dtEnvio = dtEnvio;
    }

    /**
     * The given set is stored as the same reference, not copied, so later changes the caller makes
     * to it show up here.
     */
    public Correspondencia(String protocolo, String descricao, String unidadeRemetente, String unidadeDestinataria, String setorDestino, String usuarioDestino, Date dtEnvio, Date dtRecebimento, String sedex, Set<CorrespondenciaDocs> correspondenciaDocses) {
        this.protocolo = protocolo;
        this.descricao = descricao;
        this.unidadeRemetente = unidadeRemetente;
        this.unidadeDestinataria = unidadeDestinataria;
        this.setorDestino = setorDestino;
        this.usuarioDestino = usuarioDestino;
        this.dtEnvio = dtEnvio;
        this.dtRecebimento = dtRecebimento;
        this.sedex = sedex;
        this.correspondenciaDocses = correspondenciaDocses;
    }

    /**
     * The primary key is the protocol string itself, up to 20 characters. No generation strategy
     * is declared, so the caller must assign it before persisting.
     */
    @Id
    @Column(name = "PROTOCOLO", unique = true, nullable = false, length = 20)
    public String getProtocolo() {
        return this.protocolo;
    }

    public void setProtocolo(String protocolo) {
        this.protocolo = protocolo;
    }

    @Column(name = "DESCRICAO", nullable = false, length = 500)
    public String getDescricao() {
        return this.descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    @Column(name = "UNIDADE_REMETENTE", nullable = false, length = 20)
    public String getUnidadeRemetente() {
        return this.unidadeRemetente;
    }

    public void setUnidadeRemetente(String unidadeRemetente) {
        this.unidadeRemetente = unidadeRemetente;
    }

    @Column(name = "UNIDADE_DESTINATARIA", nullable = false, length = 20)
    public String getUnidadeDestinataria() {
        return this.unidadeDestinataria;
    }

    public void setUnidadeDestinataria(String unidadeDestinataria) {
        this.unidadeDestinataria = unidadeDestinataria;
    }

    @Column(name = "SETOR_DESTINO", length = 20)
    public String getSetorDestino() {
        return this.setorDestino;
    }

    public void setSetorDestino(String setorDestino) {
        this.setorDestino = setorDestino;
    }

    @Column(name = "USUARIO_DESTINO", length = 20)
    public String getUsuarioDestino() {
        return this.usuarioDestino;
    }

    public void setUsuarioDestino(String usuarioDestino) {
        this.usuarioDestino = usuarioDestino;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DT_ENVIO", nullable = false, length = 23)
    public Date getDtEnvio() {
        return this.dtEnvio;
    }

    public void setDtEnvio(Date dtEnvio) {
        this.dtEnvio = dtEnvio;
    }

    /**
     * The receipt timestamp may be null, unlike DT_ENVIO, which is required.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DT_RECEBIMENTO", length = 23)
    public Date getDtRecebimento() {
        return this.dtRecebimento;
    }

    public void setDtRecebimento(Date dtRecebimento) {
        this.dtRecebimento = dtRecebimento;
    }

    @Column(name = "SEDEX", length = 20)
    public String getSedex() {
        return this.sedex;
    }

    public void setSedex(String sedex) {
        this.sedex = sedex;
    }

    /**
     * mappedBy names the correspondencia property in CorrespondenciaDocs as the owning side. The
     * set is requested lazily, so its contents are fetched on first access rather than with the
     * row.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "correspondencia")
    public Set<CorrespondenciaDocs> getCorrespondenciaDocses() {
        return this.correspondenciaDocses;
    }

    public void setCorrespondenciaDocses(Set<CorrespondenciaDocs> correspondenciaDocses) {
        this.correspondenciaDocses = correspondenciaDocses;
    }

}
