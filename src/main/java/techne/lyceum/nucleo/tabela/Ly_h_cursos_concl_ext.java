/*
 * Maps one row of the LY_H_CURSOS_CONCL_EXT table to a JPA entity whose state lives in the
 * inherited Entidade store, not in fields of its own. Each setter passes its value to super.put
 * under a lowercase key, and the matching getter reads it back with the typed get method for that
 * same key. The @Id annotations sit on getters, so JPA uses property access and the mapping and
 * Bean Validation annotations on each getter govern persistence and checks. The three @Id
 * properties, aluno, curso and dt_encerramento, form a composite key described by
 * Ly_h_cursos_concl_extId, and getPK copies them into a new instance of that class.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@IdClass(Ly_h_cursos_concl_extId.class)
@Table(name = "LY_H_CURSOS_CONCL_EXT")
public class Ly_h_cursos_concl_ext extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "ALUNO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getAluno() {
		// The key string must be identical in the getter and the setter; if the two differ, the
		// setter writes to an entry that this getter never reads.
		return super.getString("aluno");
	}
	public void setAluno(final String aluno) {
		super.put("aluno", aluno);
	}

	@Id
	@Column(name = "CURSO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurso() {
		return super.getString("curso");
	}
	public void setCurso(final String curso) {
		super.put("curso", curso);
	}

	/**
	 * Third key part. Dates are stored and read through getDate/put like the other values, so the
	 * Date reference passed in is what getPK later places in the key.
	 */
	@Id
	@Column(name = "DT_ENCERRAMENTO", nullable = false, length = 23)
	@NotNull
	public Date getDt_encerramento() {
		return super.getDate("dt_encerramento");
	}
	public void setDt_encerramento(final Date dt_encerramento) {
		super.put("dt_encerramento", dt_encerramento);
	}

	@Column(name = "OUTRA_FACULDADE", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getOutra_faculdade() {
		return super.getString("outra_faculdade");
	}
	public void setOutra_faculdade(final String outra_faculdade) {
		super.put("outra_faculdade", outra_faculdade);
	}

	@Column(name = "ANO_INGRESSO", precision = 4, scale = 0)
	@Digits(integer = 4, fraction = 0)
	public Short getAno_ingresso() {
		return super.getShort("ano_ingresso");
	}
	public void setAno_ingresso(final Short ano_ingresso) {
		super.put("ano_ingresso", ano_ingresso);
	}

	/**
	 * One integer digit only, so the valid range is -9 to 9; a value of 10 fails validation
	 * although a Byte could store it.
	 */
	@Column(name = "SEM_INGRESSO", precision = 1, scale = 0)
	@Digits(integer = 1, fraction = 0)
	public Byte getSem_ingresso() {
		return super.getByte("sem_ingresso");
	}
	public void setSem_ingresso(final Byte sem_ingresso) {
		super.put("sem_ingresso", sem_ingresso);
	}

	@Column(name = "DT_COLACAO", length = 23)
	public Date getDt_colacao() {
		return super.getDate("dt_colacao");
	}
	public void setDt_colacao(final Date dt_colacao) {
		super.put("dt_colacao", dt_colacao);
	}

	@Column(name = "DT_DIPLOMA", length = 23)
	public Date getDt_diploma() {
		return super.getDate("dt_diploma");
	}
	public void setDt_diploma(final Date dt_diploma) {
		super.put("dt_diploma", dt_diploma);
	}

	@Column(name = "DT_REABERTURA", length = 23)
	public Date getDt_reabertura() {
		return super.getDate("dt_reabertura");
	}
	public void setDt_reabertura(final Date dt_reabertura) {
		super.put("dt_reabertura", dt_reabertura);
	}

	@Column(name = "NOME_REITOR", length = 100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getNome_reitor() {
		return super.getString("nome_reitor");
	}
	public void setNome_reitor(final String nome_reitor) {
		super.put("nome_reitor", nome_reitor);
	}

	/**
	 * Same four-digit bound as ano_ingresso, checked the same way on a Short.
	 */
	@Column(name = "ANO_ENCERRAMENTO", precision = 4, scale = 0)
	@Digits(integer = 4, fraction = 0)
	public Short getAno_encerramento() {
		return super.getShort("ano_encerramento");
	}
	public void setAno_encerramento(final Short ano_encerramento) {
		super.put("ano_encerramento", ano_encerramento);
	}

	/**
	 * Two integer digits here, unlike sem_ingresso, so values up to 99 pass; that is below the
	 * Byte limit of 127.
	 */
	@Column(name = "SEM_ENCERRAMENTO", precision = 2, scale = 0)
	@Digits(integer = 2, fraction = 0)
	public Byte getSem_encerramento() {
		return super.getByte("sem_encerramento");
	}
	public void setSem_encerramento(final Byte sem_encerramento) {
		super.put("sem_encerramento", sem_encerramento);
	}

	@Column(name = "DIPLOMA_FACULDADE", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getDiploma_faculdade() {
		return super.getString("diploma_faculdade");
	}
	public void setDiploma_faculdade(final String diploma_faculdade) {
		super.put("diploma_faculdade", diploma_faculdade);
	}

	@Column(name = "REGISTRO", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getRegistro() {
		return super.getString("registro");
	}
	public void setRegistro(final String registro) {
		super.put("registro", registro);
	}

	@Column(name = "DT_REGISTRO", length = 23)
	public Date getDt_registro() {
		return super.getDate("dt_registro");
	}
	public void setDt_registro(final Date dt_registro) {
		super.put("dt_registro", dt_registro);
	}

	@Column(name = "NOME_DIPLOMA", length = 100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getNome_diploma() {
		return super.getString("nome_diploma");
	}
	public void setNome_diploma(final String nome_diploma) {
		super.put("nome_diploma", nome_diploma);
	}

	@Column(name = "PROCESSO", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getProcesso() {
		return super.getString("processo");
	}
	public void setProcesso(final String processo) {
		super.put("processo", processo);
	}

	@Column(name = "LIVRO", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getLivro() {
		return super.getString("livro");
	}
	public void setLivro(final String livro) {
		super.put("livro", livro);
	}

	@Column(name = "FOLHAS", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getFolhas() {
		return super.getString("folhas");
	}
	public void setFolhas(final String folhas) {
		super.put("folhas", folhas);
	}

	@Column(name = "DT_RETIRA_DIP", length = 23)
	public Date getDt_retira_dip() {
		return super.getDate("dt_retira_dip");
	}
	public void setDt_retira_dip(final Date dt_retira_dip) {
		super.put("dt_retira_dip", dt_retira_dip);
	}

	@Column(name = "NUM_OFICIO", precision = 15, scale = 0)
	@Digits(integer = 15, fraction = 0)
	public Long getNum_oficio() {
		return super.getLong("num_oficio");
	}
	public void setNum_oficio(final Long num_oficio) {
		super.put("num_oficio", num_oficio);
	}

	@Column(name = "DT_OFICIO", length = 23)
	public Date getDt_oficio() {
		return super.getDate("dt_oficio");
	}
	public void setDt_oficio(final Date dt_oficio) {
		super.put("dt_oficio", dt_oficio);
	}

	@Column(name = "OBSERVACAO", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getObservacao() {
		return super.getString("observacao");
	}
	public void setObservacao(final String observacao) {
		super.put("observacao", observacao);
	}

	/**
	 * Stored as free text of up to 40 characters; nothing here restricts it to a fixed set of
	 * values.
	 */
	@Column(name = "SIT_DIPLOMA", length = 40)
	@Size(max = 40, message = "deve ter no máximo {max} caracteres")
	public String getSit_diploma() {
		return super.getString("sit_diploma");
	}
	public void setSit_diploma(final String sit_diploma) {
		super.put("sit_diploma", sit_diploma);
	}

	@Column(name = "MOTIVO_INVALIDACAO", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getMotivo_invalidacao() {
		return super.getString("motivo_invalidacao");
	}
	public void setMotivo_invalidacao(final String motivo_invalidacao) {
		super.put("motivo_invalidacao", motivo_invalidacao);
	}

	@Column(name = "DT_CONFECCAO", length = 23)
	public Date getDt_confeccao() {
		return super.getDate("dt_confeccao");
	}
	public void setDt_confeccao(final Date dt_confeccao) {
		super.put("dt_confeccao", dt_confeccao);
	}

	@Column(name = "DT_ASSIN_ALUNO", length = 23)
	public Date getDt_assin_aluno() {
		return super.getDate("dt_assin_aluno");
	}
	public void setDt_assin_aluno(final Date dt_assin_aluno) {
		super.put("dt_assin_aluno", dt_assin_aluno);
	}

	@Column(name = "DT_ENVIO_INST_EXT", length = 23)
	public Date getDt_envio_inst_ext() {
		return super.getDate("dt_envio_inst_ext");
	}
	public void setDt_envio_inst_ext(final Date dt_envio_inst_ext) {
		super.put("dt_envio_inst_ext", dt_envio_inst_ext);
	}

	@Column(name = "DT_PROTOCOLO", length = 23)
	public Date getDt_protocolo() {
		return super.getDate("dt_protocolo");
	}
	public void setDt_protocolo(final Date dt_protocolo) {
		super.put("dt_protocolo", dt_protocolo);
	}

	@Column(name = "DT_DILIG_IDA", length = 23)
	public Date getDt_dilig_ida() {
		return super.getDate("dt_dilig_ida");
	}
	public void setDt_dilig_ida(final Date dt_dilig_ida) {
		super.put("dt_dilig_ida", dt_dilig_ida);
	}

	@Column(name = "DT_DILIG_VOLTA", length = 23)
	public Date getDt_dilig_volta() {
		return super.getDate("dt_dilig_volta");
	}
	public void setDt_dilig_volta(final Date dt_dilig_volta) {
		super.put("dt_dilig_volta", dt_dilig_volta);
	}

	/**
	 * The ten fl_field_NN properties share one shape: an optional string of up to 2000 characters
	 * stored under its own lowercase key.
	 */
	@Column(name = "FL_FIELD_01", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_01() {
		return super.getString("fl_field_01");
	}
	public void setFl_field_01(final String fl_field_01) {
		super.put("fl_field_01", fl_field_01);
	}

	@Column(name = "FL_FIELD_02", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_02() {
		return super.getString("fl_field_02");
	}
	public void setFl_field_02(final String fl_field_02) {
		super.put("fl_field_02", fl_field_02);
	}

	@Column(name = "FL_FIELD_03", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_03() {
		return super.getString("fl_field_03");
	}
	public void setFl_field_03(final String fl_field_03) {
		super.put("fl_field_03", fl_field_03);
	}

	@Column(name = "FL_FIELD_04", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_04() {
		return super.getString("fl_field_04");
	}
	public void setFl_field_04(final String fl_field_04) {
		super.put("fl_field_04", fl_field_04);
	}

	@Column(name = "FL_FIELD_05", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_05() {
		return super.getString("fl_field_05");
	}
	public void setFl_field_05(final String fl_field_05) {
		super.put("fl_field_05", fl_field_05);
	}

	@Column(name = "FL_FIELD_06", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_06() {
		return super.getString("fl_field_06");
	}
	public void setFl_field_06(final String fl_field_06) {
		super.put("fl_field_06", fl_field_06);
	}

	@Column(name = "FL_FIELD_07", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_07() {
		return super.getString("fl_field_07");
	}
	public void setFl_field_07(final String fl_field_07) {
		super.put("fl_field_07", fl_field_07);
	}

	@Column(name = "FL_FIELD_08", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_08() {
		return super.getString("fl_field_08");
	}
	public void setFl_field_08(final String fl_field_08) {
		super.put("fl_field_08", fl_field_08);
	}

	@Column(name = "FL_FIELD_09", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_09() {
		return super.getString("fl_field_09");
	}
	public void setFl_field_09(final String fl_field_09) {
		super.put("fl_field_09", fl_field_09);
	}

	@Column(name = "FL_FIELD_10", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_10() {
		return super.getString("fl_field_10");
	}
	public void setFl_field_10(final String fl_field_10) {
		super.put("fl_field_10", fl_field_10);
	}

	@Transient
	public Serializable getPK() {
		// A new key object is built on every call, so a later setAluno, setCurso or
		// setDt_encerramento on this entity does not change a key that was already returned.
		Ly_h_cursos_concl_extId pk = new Ly_h_cursos_concl_extId();
		pk.setAluno(	getAluno() );
		pk.setCurso(	getCurso() );
		pk.setDt_encerramento(	getDt_encerramento() );
		// If any key part has not been set yet, the key is still returned, carrying whatever the
		// getter yields for that part.
		return pk;

	}

}
