/*
 * Maps each row of LY_ENVIO_EMAIL to a serializable JPA entity that stores server and port
 * strings, sender and recipient with their names, a subject, a message of up to 1000 characters,
 * an attempt counter, a numeric status and an optional error text. Because @Id sits on a getter,
 * the provider uses property access and reads and writes state through the getter and setter
 * pairs. Mapping annotations therefore belong on getters, and a new persistent field needs both
 * methods. Every column except MENSAGEM_ERRO is declared not null.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "LY_ENVIO_EMAIL")
public class EnvioEmail implements Serializable {

    /**
     * Keeping this value fixed lets instances serialized before a compatible change still
     * deserialize.
     */
    private static final long serialVersionUID = 1L;
    /**
     * No generator is declared, so the caller must assign a unique key before persisting;
     * otherwise every new instance carries 0.
     */
    private int idEnvioEmail;
    private Pessoa pessoa;
    private String servidor;
    private String servidorPorta;
    private String remetente;
    private String remetenteNome;
    private String destinatario;
    private String destinatarioNome;
    private String assunto;
    private String mensagem;
    /**
     * Both counters are primitives and can never be null, which matches their not-null columns; a
     * no-arg instance holds 0 in each.
     */
    private int numeroTentativas;
    private int status;
    /**
     * This is the only field whose column accepts SQL NULL.
     */
    private String mensagemErro;

    /**
     * JPA uses this constructor to build the rows it loads; it leaves references null, so every
     * not-null column must be set before persisting.
     */
    public EnvioEmail() {
    }

    /**
     * Fills every not-null column and leaves mensagemErro null, which its nullable column accepts.
     */
    public EnvioEmail(int idEnvioEmail, Pessoa pessoa, String servidor,
            String servidorPorta, String remetente, String remetenteNome,
            String destinatario, String destinatarioNome, String assunto,
            String mensagem, int numeroTentativas, int status) {
        this.idEnvioEmail = idEnvioEmail;
        this.pessoa = pessoa;
        this.servidor = servidor;
        this.servidorPorta = servidorPorta;
        this.remetente = remetente;
        this.remetenteNome = remetenteNome;
        this.destinatario = destinatario;
        this.destinatarioNome = destinatarioNome;
        this.assunto = assunto;
        this.mensagem = mensagem;
        this.numeroTentativas = numeroTentativas;
        this.status = status;
    }

    /**
     * Nothing is checked here; null or oversized strings pass through to the persistence layer
     * unchanged.
     */
    public EnvioEmail(int idEnvioEmail, Pessoa pessoa, String servidor,
            String servidorPorta, String remetente, String remetenteNome,
            String destinatario, String destinatarioNome, String assunto,
            String mensagem, int numeroTentativas, int status,
            String mensagemErro) {
        this.idEnvioEmail = idEnvioEmail;
        this.pessoa = pessoa;
        this.servidor = servidor;
        this.servidorPorta = servidorPorta;
        this.remetente = remetente;
        this.remetenteNome = remetenteNome;
        this.destinatario = destinatario;
        this.destinatarioNome = destinatarioNome;
        this.assunto = assunto;
        this.mensagem = mensagem;
        this.numeroTentativas = numeroTentativas;
        this.status = status;
        this.mensagemErro = mensagemErro;
    }

    @Id

    @Column(name = "ID_ENVIO_EMAIL", unique = true, nullable = false)
    public int getIdEnvioEmail() {
        return this.idEnvioEmail;
    }

    public void setIdEnvioEmail(int idEnvioEmail) {
        this.idEnvioEmail = idEnvioEmail;
    }

    /**
     * Lazy fetch hint, so the Pessoa may only be loaded on first access; nullable=false makes the
     * link required.
     */
    @ManyToOne(fetch = FetchType.LAZY)

    @JoinColumn(name = "PESSOA", nullable = false)
    public Pessoa getPessoa() {
        return this.pessoa;
    }

    public void setPessoa(Pessoa pessoa) {
        this.pessoa = pessoa;
    }

    /**
     * Length 50 describes the schema column only; no setter checks string length, and the same 50
     * applies to the sender, recipient and subject columns.
     */
    @Column(name = "SERVIDOR", nullable = false, length = 50)
    public String getServidor() {
        return this.servidor;
    }

    public void setServidor(String servidor) {
        this.servidor = servidor;
    }

    @Column(name = "SERVIDOR_PORTA", nullable = false, length = 50)
    public String getServidorPorta() {
        return this.servidorPorta;
    }

    public void setServidorPorta(String servidorPorta) {
        this.servidorPorta = servidorPorta;
    }

    @Column(name = "REMETENTE", nullable = false, length = 50)
    public String getRemetente() {
        return this.remetente;
    }

    public void setRemetente(String remetente) {
        this.remetente = remetente;
    }

    @Column(name = "REMETENTE_NOME", nullable = false, length = 50)
    public String getRemetenteNome() {
        return this.remetenteNome;
    }

    public void setRemetenteNome(String remetenteNome) {
        this.remetenteNome = remetenteNome;
    }

    @Column(name = "DESTINATARIO", nullable = false, length = 50)
    public String getDestinatario() {
        return this.destinatario;
    }

    public void setDestinatario(String destinatario) {
        this.destinatario = destinatario;
    }

    @Column(name = "DESTINATARIO_NOME", nullable = false, length = 50)
    public String getDestinatarioNome() {
        return this.destinatarioNome;
    }

    public void setDestinatarioNome(String destinatarioNome) {
        this.destinatarioNome = destinatarioNome;
    }

    @Column(name = "ASSUNTO", nullable = false, length = 50)
    public String getAssunto() {
        return this.assunto;
    }

    public void setAssunto(String assunto) {
        this.assunto = assunto;
    }

    /**
     * MENSAGEM and MENSAGEM_ERRO are the two long columns, at 1000 characters each.
     */
    @Column(name = "MENSAGEM", nullable = false, length = 1000)
    public String getMensagem() {
        return this.mensagem;
    }

    public void setMensagem(String mensagem) {
        this.mensagem = mensagem;
    }

    @Column(name = "NUMERO_TENTATIVAS", nullable = false)
    public int getNumeroTentativas() {
        return this.numeroTentativas;
    }

    public void setNumeroTentativas(int numeroTentativas) {
        this.numeroTentativas = numeroTentativas;
    }

    @Column(name = "STATUS", nullable = false)
    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Column(name = "MENSAGEM_ERRO", length = 1000)
    public String getMensagemErro() {
        return this.mensagemErro;
    }

    public void setMensagemErro(String mensagemErro) {
        this.mensagemErro = mensagemErro;
    }
}
