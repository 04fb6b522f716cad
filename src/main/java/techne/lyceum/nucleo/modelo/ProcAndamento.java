/*
 * Persistent progress record of a named background process in LY_PROC_ANDAMENTO. It keeps the
 * start time and the time of the latest update, a percentage, the user who runs it, a
 * one-character state, a cancel flag and an optional message. The id is not generated here, so
 * callers assign idProc. ProcAndamentoLog rows carry a value in a column of the same name,
 * ID_PROC.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Modelo JPA para a entidade ProcAndamento
 */
@Entity
@Table(name="LY_PROC_ANDAMENTO")
public class ProcAndamento implements Serializable {

    public ProcAndamento() {
    }

    /**
     * Fills every required column and leaves msg null, which MSG allows because it is the only
     * column here without nullable=false.
     */
    public ProcAndamento(long idProc, Date timeIni, Date timeUlt, BigDecimal percentual, String userProc, String estado, char cancelado, String nomeProc) {
        this.idProc = idProc;
        this.timeIni = timeIni;
        this.timeUlt = timeUlt;
        this.percentual = percentual;
        this.userProc = userProc;
        this.estado = estado;
        this.cancelado = cancelado;
        this.nomeProc = nomeProc;
    }

    /**
     * Same as the constructor above, but also sets the optional message.
     */
    public ProcAndamento(long idProc, Date timeIni, Date timeUlt, BigDecimal percentual, String userProc, String estado, char cancelado, String nomeProc, String msg) {
        this.idProc = idProc;
        this.timeIni = timeIni;
        this.timeUlt = timeUlt;
        this.percentual = percentual;
        this.userProc = userProc;
        this.estado = estado;
        this.cancelado = cancelado;
        this.nomeProc = nomeProc;
        this.msg = msg;
    }

    @Id 
    @Column(name="ID_PROC", unique=true, nullable=false, precision=10, scale=0)
    public long getIdProc() {
        return this.idProc;
    }

    public void setIdProc(long idProc) {
        this.idProc = idProc;
    }

    /**
     * TIMESTAMP keeps the time of day as well as the date. timeIni and timeUlt are both required,
     * so each needs a value before the first insert.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name="TIME_INI", nullable=false, length=23)
    public Date getTimeIni() {
        return this.timeIni;
    }

    public void setTimeIni(Date timeIni) {
        this.timeIni = timeIni;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name="TIME_ULT", nullable=false, length=23)
    public Date getTimeUlt() {
        return this.timeUlt;
    }

    public void setTimeUlt(Date timeUlt) {
        this.timeUlt = timeUlt;
    }

    /**
     * The column is declared with precision 3 and cannot be null, so a BigDecimal must always be
     * set.
     */
    @Column(name="PERCENTUAL", nullable=false, precision=3)
    public BigDecimal getPercentual() {
        return this.percentual;
    }

    public void setPercentual(BigDecimal percentual) {
        this.percentual = percentual;
    }

    /**
     * The user name is limited to 15 characters.
     */
    @Column(name="USER_PROC", nullable=false, length=15)
    public String getUserProc() {
        return this.userProc;
    }

    public void setUserProc(String userProc) {
        this.userProc = userProc;
    }

    /**
     * estado is a one-character String while cancelado below is a char; both map to a column of
     * length 1.
     */
    @Column(name="ESTADO", nullable=false, length=1)
    public String getEstado() {
        return this.estado;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    @Column(name="CANCELADO", nullable=false, length=1)
    public char getCancelado() {
        return this.cancelado;
    }

    public void setCancelado(char cancelado) {
        this.cancelado = cancelado;
    }

    @Column(name="NOME_PROC", nullable=false, length=50)
    public String getNomeProc() {
        return this.nomeProc;
    }

    public void setNomeProc(String nomeProc) {
        this.nomeProc = nomeProc;
    }

    /**
     * No length is given, so the JPA default length applies wherever the provider generates or
     * checks the column.
     */
    @Column(name="MSG")
    public String getMsg() {
        return this.msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    private long idProc;

    private Date timeIni;

    private Date timeUlt;

    private BigDecimal percentual;

    private String userProc;

    private String estado;

    private char cancelado;

    private String nomeProc;

    private String msg;

    /**
     * Versão da classe para efeito de serialização.
     */
    private static final long serialVersionUID = 1L;

}
