/*
 * Message lines written for a process, stored in LY_PROC_ANDAMENTO_LOG under a composite key of
 * idProc and msgid. Besides the key, each row carries up to ten short key values (chave1 to
 * chave10), a message and a field name (campo). Every non-key column is optional. No relationship
 * to ProcAndamento is mapped, so finding the process of a log row takes a separate lookup by the
 * ID_PROC value.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * Modelo JPA para a entidade ProcAndamentoLog
 */
@Entity
@Table(name="LY_PROC_ANDAMENTO_LOG"
)
public class ProcAndamentoLog implements Serializable {

    /**
     * JPA needs this no-argument constructor to instantiate rows read from the table.
     */
    public ProcAndamentoLog() {
    }

    /**
     * Builds a row with only the key set. This is valid because every other column accepts null.
     */
    public ProcAndamentoLog(ProcAndamentoLogId id) {
        this.id = id;
    }

    /**
     * Arguments are positional: chave1 to chave10 in order, then msg, then campo. All are Strings,
     * so swapping msg and campo still compiles but stores each value in the wrong column.
     */
    public ProcAndamentoLog(ProcAndamentoLogId id, String chave1, String chave2, String chave3, String chave4, String chave5, String chave6, String chave7, String chave8, String chave9, String chave10, String msg, String campo) {
        this.id = id;
        this.chave1 = chave1;
        this.chave2 = chave2;
        this.chave3 = chave3;
        this.chave4 = chave4;
        this.chave5 = chave5;
        this.chave6 = chave6;
        this.chave7 = chave7;
        this.chave8 = chave8;
        this.chave9 = chave9;
        this.chave10 = chave10;
        this.msg = msg;
        this.campo = campo;
    }

    /**
     * Each name attribute must match a property of ProcAndamentoLogId, or the override does not
     * attach to it.
     */
    @EmbeddedId
	@AttributeOverrides({
		// Same column name and precision as the id of ProcAndamento, so a log row's idProc can be
		// used to look up that process.
		@AttributeOverride(name="idProc", column=@Column(name="ID_PROC", nullable=false, precision=10, scale=0) ),
		@AttributeOverride(name="msgid", column=@Column(name="MSGID", nullable=false, precision=10, scale=0) ) })
    public ProcAndamentoLogId getId() {
        return this.id;
    }

    public void setId(ProcAndamentoLogId id) {
        this.id = id;
    }

    /**
     * Each of the ten chave columns holds at most 20 characters and may be left null.
     */
    @Column(name="CHAVE1", length=20)
    public String getChave1() {
        return this.chave1;
    }

    public void setChave1(String chave1) {
        this.chave1 = chave1;
    }

    @Column(name="CHAVE2", length=20)
    public String getChave2() {
        return this.chave2;
    }

    public void setChave2(String chave2) {
        this.chave2 = chave2;
    }

    @Column(name="CHAVE3", length=20)
    public String getChave3() {
        return this.chave3;
    }

    public void setChave3(String chave3) {
        this.chave3 = chave3;
    }

    @Column(name="CHAVE4", length=20)
    public String getChave4() {
        return this.chave4;
    }

    public void setChave4(String chave4) {
        this.chave4 = chave4;
    }

    @Column(name="CHAVE5", length=20)
    public String getChave5() {
        return this.chave5;
    }

    public void setChave5(String chave5) {
        this.chave5 = chave5;
    }

    @Column(name="CHAVE6", length=20)
    public String getChave6() {
        return this.chave6;
    }

    public void setChave6(String chave6) {
        this.chave6 = chave6;
    }

    @Column(name="CHAVE7", length=20)
    public String getChave7() {
        return this.chave7;
    }

    public void setChave7(String chave7) {
        this.chave7 = chave7;
    }

    @Column(name="CHAVE8", length=20)
    public String getChave8() {
        return this.chave8;
    }

    public void setChave8(String chave8) {
        this.chave8 = chave8;
    }

    @Column(name="CHAVE9", length=20)
    public String getChave9() {
        return this.chave9;
    }

    public void setChave9(String chave9) {
        this.chave9 = chave9;
    }

    @Column(name="CHAVE10", length=20)
    public String getChave10() {
        return this.chave10;
    }

    public void setChave10(String chave10) {
        this.chave10 = chave10;
    }

    /**
     * Like MSG in ProcAndamento, this column has no length, so the JPA default length applies.
     */
    @Column(name="MSG")
    public String getMsg() {
        return this.msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * The field name holds up to 50 characters and may be null.
     */
    @Column(name="CAMPO", length=50)
    public String getCampo() {
        return this.campo;
    }

    public void setCampo(String campo) {
        this.campo = campo;
    }

    private ProcAndamentoLogId id;

    private String chave1;

    private String chave2;

    private String chave3;

    private String chave4;

    private String chave5;

    private String chave6;

    private String chave7;

    private String chave8;

    private String chave9;

    private String chave10;

    private String msg;

    private String campo;

    /**
     * Versão da classe para efeito de serialização.
     */
    private static final long serialVersionUID = 1L;

}
