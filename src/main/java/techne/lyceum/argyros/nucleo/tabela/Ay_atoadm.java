/*
 * Maps the AY_ATOADM table onto an entity whose column values live in the Entidade base. Each
 * setter puts its value under a lowercase key, and the matching getter reads it back with a typed
 * accessor. The ATO_ID key uses identity generation, so the database assigns it on insert, and
 * getPK returns that value. The other columns hold the year, unit, document type and number, two
 * dates, a one-character flag, a process number, a description and a user. Bean Validation checks
 * their null, length and digit limits.
 */
package techne.lyceum.argyros.nucleo.tabela;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@Table(name = "AY_ATOADM")
public class Ay_atoadm extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ATO_ID", nullable = false, precision = 16, scale = 0)
	@Digits(integer = 16, fraction = 0)
	public Long getAto_id() {
		return super.getLong("ato_id");
	}

	public void setAto_id(Long ato_id) {
		super.put("ato_id", ato_id);
	}

	@Column(name = "ORC_ANO", nullable = false, precision = 4, scale = 0)
	@NotNull
	@Digits(integer = 4, fraction = 0)
	public Short getOrc_ano() {
		return super.getShort("orc_ano");
	}

	public void setOrc_ano(Short orc_ano) {
		super.put("orc_ano", orc_ano);
	}

	@Column(name = "UG", nullable = false, length = 6)
	@NotNull
	@Size(max = 6, message = "deve ter no máximo {max} caracteres")
	public String getUg() {
		return super.getString("ug");
	}

	public void setUg(String ug) {
		super.put("ug", ug);
	}

	@Column(name = "TIPODOC", nullable = false, length = 2)
	@NotNull
	@Size(max = 2, message = "deve ter no máximo {max} caracteres")
	public String getTipodoc() {
		return super.getString("tipodoc");
	}

	public void setTipodoc(String tipodoc) {
		super.put("tipodoc", tipodoc);
	}

	@Column(name = "NUM", nullable = false, precision = 10, scale = 0)
	@NotNull
	@Digits(integer = 10, fraction = 0)
	public Long getNum() {
		return super.getLong("num");
	}

	public void setNum(Long num) {
		super.put("num", num);
	}

	@Column(name = "DATA", nullable = false, length = 23)
	@NotNull
	public Date getData() {
		return super.getDate("data");
	}

	public void setData(Date data) {
		super.put("data", data);
	}

	@Column(name = "DATACONTAB", nullable = false, length = 23)
	@NotNull
	public Date getDatacontab() {
		return super.getDate("datacontab");
	}

	public void setDatacontab(Date datacontab) {
		super.put("datacontab", datacontab);
	}

	@Column(name = "ESTORNO", nullable = false, length = 1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getEstorno() {
		return super.getString("estorno");
	}

	public void setEstorno(String estorno) {
		super.put("estorno", estorno);
	}

	@Column(name = "NUMPROC", length = 15)
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getNumproc() {
		return super.getString("numproc");
	}

	public void setNumproc(String numproc) {
		super.put("numproc", numproc);
	}

	@Column(name = "DESCR", length = 200)
	@Size(max = 200, message = "deve ter no máximo {max} caracteres")
	public String getDescr() {
		return super.getString("descr");
	}

	public void setDescr(String descr) {
		super.put("descr", descr);
	}

	@Column(name = "USU_USUARIO", nullable = false, length = 15)
	@NotNull
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getUsu_usuario() {
		return super.getString("usu_usuario");
	}

	public void setUsu_usuario(String usu_usuario) {
		super.put("usu_usuario", usu_usuario);
	}

	/**
	 * Returns the generated id as the entity key, so it is null for a record that has not been
	 * inserted yet.
	 */
	@Transient
	@Override
	public Serializable getPK() {
		return getAto_id();
	}
}
