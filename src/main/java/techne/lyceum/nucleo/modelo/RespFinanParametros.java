/*
 * Maps LY_RESP_FINAN_PARAMETROS, a table of parameter rows keyed by a small numeric CHAVE. Each
 * row holds required text settings, two one-character flags, an optional pair of timestamps, and
 * optional USUARIO and SENHA text. The class only maps these columns; nothing here reads the
 * values or checks them against each other.
 */
package techne.lyceum.nucleo.modelo;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Tabela de parâmetros.
 *
 */
@Entity
@Table(name = "LY_RESP_FINAN_PARAMETROS")
public class RespFinanParametros implements java.io.Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Primitive short key supplied by the caller with no generator; precision 3 allows up to 999,
     * and a no-arg instance holds 0.
     */
    private short chave;
    private String execucao;
    private String arqInterface;
    private String arqLog;
    private String formatoArq;
    private char limparTabela;
    private char exportarTodos;
    /**
     * Optional, as is dtFim; nothing here requires dtInicio to come before dtFim.
     */
    private Date dtInicio;
    private Date dtFim;
    private String usuario;
    private String senha;

    public RespFinanParametros() {
    }

    /**
     * Sets only the non-nullable columns; the two dates, usuario and senha stay null.
     */
    public RespFinanParametros(short chave, String execucao,
            String arqInterface, String arqLog, String formatoArq,
            char limparTabela, char exportarTodos) {
        this.chave = chave;
        this.execucao = execucao;
        this.arqInterface = arqInterface;
        this.arqLog = arqLog;
        this.formatoArq = formatoArq;
        this.limparTabela = limparTabela;
        this.exportarTodos = exportarTodos;
    }

    /**
     * Sets every mapped column; the Date arguments are stored by reference.
     */
    public RespFinanParametros(short chave, String execucao,
            String arqInterface, String arqLog, String formatoArq,
            char limparTabela, char exportarTodos, Date dtInicio, Date dtFim,
            String usuario, String senha) {
        this.chave = chave;
        this.execucao = execucao;
        this.arqInterface = arqInterface;
        this.arqLog = arqLog;
        this.formatoArq = formatoArq;
        this.limparTabela = limparTabela;
        this.exportarTodos = exportarTodos;
        this.dtInicio = dtInicio;
        this.dtFim = dtFim;
        this.usuario = usuario;
        this.senha = senha;
    }

    /**
     * With the annotations on the getters, the provider uses property access for the whole entity,
     * reading and writing through these getters and setters.
     */
    @Id
    @Column(name = "CHAVE", unique = true, nullable = false, precision = 3, scale = 0)
    public short getChave() {
        return this.chave;
    }

    public void setChave(short chave) {
        this.chave = chave;
    }

    /**
     * Required, at most 15 characters; the length is not checked in this class before a write.
     */
    @Column(name = "EXECUCAO", nullable = false, length = 15)
    public String getExecucao() {
        return this.execucao;
    }

    public void setExecucao(String execucao) {
        this.execucao = execucao;
    }

    /**
     * Required, up to 100 characters, as is ARQ_LOG below.
     */
    @Column(name = "ARQ_INTERFACE", nullable = false, length = 100)
    public String getArqInterface() {
        return this.arqInterface;
    }

    public void setArqInterface(String arqInterface) {
        this.arqInterface = arqInterface;
    }

    @Column(name = "ARQ_LOG", nullable = false, length = 100)
    public String getArqLog() {
        return this.arqLog;
    }

    public void setArqLog(String arqLog) {
        this.arqLog = arqLog;
    }

    @Column(name = "FORMATO_ARQ", nullable = false, length = 15)
    public String getFormatoArq() {
        return this.formatoArq;
    }

    public void setFormatoArq(String formatoArq) {
        this.formatoArq = formatoArq;
    }

    /**
     * A primitive char cannot be null, which fits this length-1 column's nullable=false.
     */
    @Column(name = "LIMPAR_TABELA", nullable = false, length = 1)
    public char getLimparTabela() {
        return this.limparTabela;
    }

    public void setLimparTabela(char limparTabela) {
        this.limparTabela = limparTabela;
    }

    @Column(name = "EXPORTAR_TODOS", nullable = false, length = 1)
    public char getExportarTodos() {
        return this.exportarTodos;
    }

    public void setExportarTodos(char exportarTodos) {
        this.exportarTodos = exportarTodos;
    }

    /**
     * Optional timestamp keeping both date and time; it stays null when the shorter constructor is
     * used.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DT_INICIO", length = 23)
    public Date getDtInicio() {
        return this.dtInicio;
    }

    public void setDtInicio(Date dtInicio) {
        this.dtInicio = dtInicio;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DT_FIM", length = 23)
    public Date getDtFim() {
        return this.dtFim;
    }

    public void setDtFim(Date dtFim) {
        this.dtFim = dtFim;
    }

    /**
     * Optional, up to 100 characters, as is SENHA below; both stay null after the shorter
     * constructor.
     */
    @Column(name = "USUARIO", length = 100)
    public String getUsuario() {
        return this.usuario;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    @Column(name = "SENHA", length = 100)
    public String getSenha() {
        return this.senha;
    }

    public void setSenha(String senha) {
        this.senha = senha;
    }
}
