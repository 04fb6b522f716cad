/*
 * Maps rows of LY_PROC_ANDAMENTO_LOG, whose key combines a caller-supplied ID_PROC with a
 * database-generated MSGID. Each row also carries ten optional 20-character CHAVE columns, a
 * message and a CAMPO column. @IdClass names Ly_proc_andamento_logId as the key type, whose two
 * properties mirror the two @Id getters. getPK assembles one of those key objects from the
 * entity's current values. Accessors delegate to the keyed get and put inherited from Entidade.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@IdClass(Ly_proc_andamento_logId.class)
@Table(name="LY_PROC_ANDAMENTO_LOG")
public class Ly_proc_andamento_log extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Not generated, so it must be set before persist. Every log row with the same ID_PROC value
	 * shares this half of the key.
	 */
	@Id
	@Column(name="ID_PROC", nullable=false, precision=10, scale=0)
	@NotNull
	@Digits(integer=10, fraction=0)
	public Long getId_proc() {
		return super.getLong("id_proc");
	}
	public void setId_proc(Long id_proc){
		super.put("id_proc", id_proc);
	}

	/**
	 * The database fills MSGID on insert, so until then the composite key has a null msgid and
	 * only id_proc is populated.
	 */
	@Id
	@GeneratedValue(strategy=GenerationType.IDENTITY)
	@Column(name="MSGID", nullable=false, precision=10, scale=0)
	@Digits(integer=10, fraction=0)
	public Long getMsgid() {
		return super.getLong("msgid");
	}
	public void setMsgid(Long msgid){
		super.put("msgid", msgid);
	}

	/**
	 * All ten CHAVE columns are nullable and capped at 20 characters, and nothing here requires
	 * any of them to be set.
	 */
	@Column(name="CHAVE1", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getChave1() {
		return super.getString("chave1");
	}
	public void setChave1(String chave1){
		super.put("chave1", chave1);
	}

	@Column(name="CHAVE2", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getChave2() {
		return super.getString("chave2");
	}
	public void setChave2(String chave2){
		super.put("chave2", chave2);
	}

	@Column(name="CHAVE3", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getChave3() {
		return super.getString("chave3");
	}
	public void setChave3(String chave3){
		super.put("chave3", chave3);
	}

	@Column(name="CHAVE4", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getChave4() {
		return super.getString("chave4");
	}
	public void setChave4(String chave4){
		super.put("chave4", chave4);
	}

	@Column(name="CHAVE5", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getChave5() {
		return super.getString("chave5");
	}
	public void setChave5(String chave5){
		super.put("chave5", chave5);
	}

	@Column(name="CHAVE6", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getChave6() {
		return super.getString("chave6");
	}
	public void setChave6(String chave6){
		super.put("chave6", chave6);
	}

	@Column(name="CHAVE7", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getChave7() {
		return super.getString("chave7");
	}
	public void setChave7(String chave7){
		super.put("chave7", chave7);
	}

	@Column(name="CHAVE8", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getChave8() {
		return super.getString("chave8");
	}
	public void setChave8(String chave8){
		super.put("chave8", chave8);
	}

	@Column(name="CHAVE9", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getChave9() {
		return super.getString("chave9");
	}
	public void setChave9(String chave9){
		super.put("chave9", chave9);
	}

	@Column(name="CHAVE10", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getChave10() {
		return super.getString("chave10");
	}
	public void setChave10(String chave10){
		super.put("chave10", chave10);
	}

	@Column(name="MSG", length=255)
	@Size(max=255, message="deve ter no máximo {max} caracteres")
	public String getMsg() {
		return super.getString("msg");
	}
	public void setMsg(String msg){
		super.put("msg", msg);
	}

	/**
	 * CAMPO is optional and limited to 50 characters, with the {max} placeholder in the message
	 * filled as 50.
	 */
	@Column(name="CAMPO", length=50)
	@Size(max=50, message="deve ter no máximo {max} caracteres")
	public String getCampo() {
		return super.getString("campo");
	}
	public void setCampo(String campo){
		super.put("campo", campo);
	}

	/**
	 * Builds a new key object on every call instead of caching one, so the result always reflects
	 * the current id_proc and msgid. Two calls give distinct objects that compare equal through
	 * Ly_proc_andamento_logId.equals. Before insert, the result carries a null msgid.
	 */
	@Override
	@Transient
	public Serializable getPK() {
		Ly_proc_andamento_logId pk = new Ly_proc_andamento_logId();
		pk.setId_proc(this.getId_proc());
		pk.setMsgid(this.getMsgid());
		return pk;
	}

}
