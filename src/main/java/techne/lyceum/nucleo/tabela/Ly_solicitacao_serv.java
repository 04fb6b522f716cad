/*
 * Maps LY_SOLICITACAO_SERV rows to a JPA entity whose column values live in the Entidade base
 * class, not in fields of its own. Each column getter reads a lowercase key through getLong,
 * getString or getDate, and the matching setter stores that same key with put. The mapping and
 * validation annotations sit on the getters, so the persistence provider uses property access and
 * goes through these methods on load and save. The database generates SOLICITACAO on insert, and
 * getPK returns it as the entity identity.
 */
package techne.lyceum.nucleo.tabela;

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
@Table(name="LY_SOLICITACAO_SERV")
public class Ly_solicitacao_serv extends Entidade implements Serializable {

	/**
	 * Fixed at 1 so serialized instances stay readable after recompiling; changing it makes
	 * earlier serialized forms fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	//Chave Primaria

	@Id
	@GeneratedValue(strategy=GenerationType.IDENTITY)
	@Column(name="SOLICITACAO", nullable=false, precision=10, scale=0)
	@Digits(integer=10, fraction=0)
	public Long getSolicitacao() {
		// With IDENTITY generation the database assigns this value during the insert, so before
		// the entity is persisted and flushed the key holds only what setSolicitacao stored.
		// @Digits(integer=10) rejects 12345678901, which has eleven digits.
		return super.getLong("solicitacao");
	}

	public void setSolicitacao(Long solicitacao) {
		// The key must match the one read in getSolicitacao exactly; a different spelling stores
		// the value where the getter never looks.
		super.put("solicitacao", solicitacao);
	}

	//getter e setter para ALUNO
	@Column(name="ALUNO", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getAluno() {
		// @Size counts characters, so a 21-character aluno fails and {max} renders as 20 in the
		// message. @Size treats null as valid, and the column is nullable.
		return super.getString("aluno");
	}

	public void setAluno(String aluno) {
		super.put("aluno", aluno);
	}

	//getter e setter para DATA
	@Column(name="DATA", nullable=false, length=23)
	@NotNull
	public Date getData() {
		// DATA is the only @NotNull property here, so validation fails when getData returns null;
		// nullable=false by itself only shapes generated schema.
		return super.getDate("data");
	}

	public void setData(Date data) {
		super.put("data", data);
	}

	//getter e setter para OBS
	@Column(name="OBS", length=7000)
	@Size(max=7000, message="deve ter no máximo {max} caracteres")
	public String getObs() {
		// The 7000 limit appears in both the column mapping and the @Size check, so both must
		// change together.
		return super.getString("obs");
	}

	public void setObs(String obs) {
		super.put("obs", obs);
	}

	//getter e setter para ATENDIMENTO
	@Column(name="ATENDIMENTO", precision=10, scale=0)
	@Digits(integer=10, fraction=0)
	public Long getAtendimento() {
		return super.getLong("atendimento");
	}

	public void setAtendimento(Long atendimento) {
		super.put("atendimento", atendimento);
	}

	//getter e setter para NUM_FUNC
	@Column(name="NUM_FUNC", precision=15, scale=0)
	@Digits(integer=15, fraction=0)
	public Long getNum_func() {
		// NUM_FUNC allows 15 digits against 10 for SOLICITACAO and ATENDIMENTO, and 15 digits
		// still fit in a Long, which holds up to 19.
		return super.getLong("num_func");
	}

	public void setNum_func(Long num_func) {
		super.put("num_func", num_func);
	}

	//getter e setter para USUARIO
	@Column(name="USUARIO", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getUsuario() {
		return super.getString("usuario");
	}

	public void setUsuario(String usuario) {
		super.put("usuario", usuario);
	}

	//getter e setter para FL_FIELD_01
	@Column(name="FL_FIELD_01", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_01() {
		// The ten FL_FIELD pairs share one pattern: column FL_FIELD_nn, key fl_field_nn, at most
		// 2000 characters. The column name, key and limit must stay in step for each pair.
		return super.getString("fl_field_01");
	}

	public void setFl_field_01(String fl_field_01) {
		super.put("fl_field_01", fl_field_01);
	}

	//getter e setter para FL_FIELD_02
	@Column(name="FL_FIELD_02", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_02() {
		return super.getString("fl_field_02");
	}

	public void setFl_field_02(String fl_field_02) {
		super.put("fl_field_02", fl_field_02);
	}

	//getter e setter para FL_FIELD_03
	@Column(name="FL_FIELD_03", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_03() {
		return super.getString("fl_field_03");
	}

	public void setFl_field_03(String fl_field_03) {
		super.put("fl_field_03", fl_field_03);
	}

	//getter e setter para FL_FIELD_04
	@Column(name="FL_FIELD_04", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_04() {
		return super.getString("fl_field_04");
	}

	public void setFl_field_04(String fl_field_04) {
		super.put("fl_field_04", fl_field_04);
	}

	//getter e setter para FL_FIELD_05
	@Column(name="FL_FIELD_05", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_05() {
		return super.getString("fl_field_05");
	}

	public void setFl_field_05(String fl_field_05) {
		super.put("fl_field_05", fl_field_05);
	}

	//getter e setter para FL_FIELD_06
	@Column(name="FL_FIELD_06", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_06() {
		return super.getString("fl_field_06");
	}

	public void setFl_field_06(String fl_field_06) {
		super.put("fl_field_06", fl_field_06);
	}

	//getter e setter para FL_FIELD_07
	@Column(name="FL_FIELD_07", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_07() {
		return super.getString("fl_field_07");
	}

	public void setFl_field_07(String fl_field_07) {
		super.put("fl_field_07", fl_field_07);
	}

	//getter e setter para FL_FIELD_08
	@Column(name="FL_FIELD_08", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_08() {
		return super.getString("fl_field_08");
	}

	public void setFl_field_08(String fl_field_08) {
		super.put("fl_field_08", fl_field_08);
	}

	//getter e setter para FL_FIELD_09
	@Column(name="FL_FIELD_09", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_09() {
		return super.getString("fl_field_09");
	}

	public void setFl_field_09(String fl_field_09) {
		super.put("fl_field_09", fl_field_09);
	}

	//getter e setter para FL_FIELD_10
	@Column(name="FL_FIELD_10", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_10() {
		return super.getString("fl_field_10");
	}

	public void setFl_field_10(String fl_field_10) {
		super.put("fl_field_10", fl_field_10);
	}


	@Transient
	public Serializable getPK() {
		return this.getSolicitacao();
	}
}
