/*
 * Maps one row of LY_SALA_ETAPA_CAND onto the generic field store inherited from Entidade, holding
 * a unit and a room code plus ten free-text columns for each concurso, etapa and candidato key.
 * Each getter and setter reads or writes that store under the lowercase form of its column name.
 * The annotations carry the column mapping and the length and non-null rules checked by Bean
 * Validation. The three @Id properties form the composite key, which Ly_sala_etapa_candId mirrors
 * and getPK assembles on demand.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@IdClass(Ly_sala_etapa_candId.class)
@Table(name="LY_SALA_ETAPA_CAND")
public class Ly_sala_etapa_cand extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;
	
	@Id
	@Column(name="CONCURSO", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getConcurso() {
		return super.getString("concurso");
 	}
	public void setConcurso(String concurso) {
		super.put("concurso", concurso);
	}

	@Id
	@Column(name="ETAPA", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getEtapa() {
		return super.getString("etapa");
 	}
	public void setEtapa(String etapa) {
		super.put("etapa", etapa);
	}

	/**
	 * Unidade and sala are required but are not part of the key, so two rows with the same
	 * contest, stage and candidate cannot differ only by room; changing the room updates the
	 * existing row.
	 */
	@Column(name="UNIDADE", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getUnidade() {
		return super.getString("unidade");
 	}
	public void setUnidade(String unidade) {
		super.put("unidade", unidade);
	}

	@Column(name="SALA", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getSala() {
		return super.getString("sala");
 	}
	public void setSala(String sala) {
		super.put("sala", sala);
	}

	@Id
	@Column(name="CANDIDATO", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getCandidato() {
		return super.getString("candidato");
 	}
	public void setCandidato(String candidato) {
		super.put("candidato", candidato);
	}

	/**
	 * Ten free-text columns, fl_field_01 to fl_field_10, are optional and capped at 2000
	 * characters each, following the same store-key pattern as the other columns.
	 */
	@Column(name="FL_FIELD_01", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_01() {
		return super.getString("fl_field_01");
 	}
	public void setFl_field_01(String fl_field_01) {
		super.put("fl_field_01", fl_field_01);
	}

	@Column(name="FL_FIELD_02", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_02() {
		return super.getString("fl_field_02");
 	}
	public void setFl_field_02(String fl_field_02) {
		super.put("fl_field_02", fl_field_02);
	}

	@Column(name="FL_FIELD_03", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_03() {
		return super.getString("fl_field_03");
 	}
	public void setFl_field_03(String fl_field_03) {
		super.put("fl_field_03", fl_field_03);
	}

	@Column(name="FL_FIELD_04", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_04() {
		return super.getString("fl_field_04");
 	}
	public void setFl_field_04(String fl_field_04) {
		super.put("fl_field_04", fl_field_04);
	}

	@Column(name="FL_FIELD_05", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_05() {
		return super.getString("fl_field_05");
 	}
	public void setFl_field_05(String fl_field_05) {
		super.put("fl_field_05", fl_field_05);
	}

	@Column(name="FL_FIELD_06", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_06() {
		return super.getString("fl_field_06");
 	}
	public void setFl_field_06(String fl_field_06) {
		super.put("fl_field_06", fl_field_06);
	}

	@Column(name="FL_FIELD_07", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_07() {
		return super.getString("fl_field_07");
 	}
	public void setFl_field_07(String fl_field_07) {
		super.put("fl_field_07", fl_field_07);
	}

	@Column(name="FL_FIELD_08", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_08() {
		return super.getString("fl_field_08");
 	}
	public void setFl_field_08(String fl_field_08) {
		super.put("fl_field_08", fl_field_08);
	}

	@Column(name="FL_FIELD_09", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_09() {
		return super.getString("fl_field_09");
 	}
	public void setFl_field_09(String fl_field_09) {
		super.put("fl_field_09", fl_field_09);
	}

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
		Ly_sala_etapa_candId pk = new Ly_sala_etapa_candId();
		pk.setConcurso(getConcurso());
		pk.setEtapa(getEtapa());
		pk.setCandidato(getCandidato());
		return pk;
	}
}
