/*
 * Maps LY_SUB_GRUPO_OFERTA to a JPA entity that stores every column value under a lowercase key in
 * the Entidade base class. Getters read with getLong or getString, setters write the same key with
 * put, and annotations on the getters give property access. The primary key is a
 * database-generated number. GRUPO_OFERTA, SUB_GRUPO and DESCRICAO are required. The remaining
 * columns are optional text: messages, a link, a one-character flag and ten FL_FIELD slots.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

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
@Table(name="LY_SUB_GRUPO_OFERTA")
public class Ly_sub_grupo_oferta extends Entidade implements Serializable {

	/**
	 * Fixed at 1 so serialized instances stay compatible across recompiles; changing it breaks
	 * deserialization of earlier forms.
	 */
	private static final long serialVersionUID = 1L;

	//Chave Primaria

	@Id
	@GeneratedValue(strategy=GenerationType.IDENTITY)
	@Column(name="ID_SUB_GRUPO_OFERTA", nullable=false, precision=10, scale=0)
	@Digits(integer=10, fraction=0)
	public Long getId_sub_grupo_oferta() {
		// Filled by the database at insert time through IDENTITY, so a new entity has no
		// meaningful id here until it is persisted and flushed. @Digits allows at most ten integer
		// digits.
		return super.getLong("id_sub_grupo_oferta");
	}

	public void setId_sub_grupo_oferta(Long id_sub_grupo_oferta) {
		super.put("id_sub_grupo_oferta", id_sub_grupo_oferta);
	}

	//getter e setter para GRUPO_OFERTA
	@Column(name="GRUPO_OFERTA", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getGrupo_oferta() {
		// Required, up to 20 characters; a 21-character value fails @Size and the message shows 20
		// in place of {max}.
		return super.getString("grupo_oferta");
	}

	public void setGrupo_oferta(String grupo_oferta) {
		super.put("grupo_oferta", grupo_oferta);
	}

	//getter e setter para SUB_GRUPO
	@Column(name="SUB_GRUPO", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getSub_grupo() {
		// Required alongside GRUPO_OFERTA. The @Table mapping declares no unique constraint on the
		// pair, and identity rests only on the generated id.
		return super.getString("sub_grupo");
	}

	public void setSub_grupo(String sub_grupo) {
		super.put("sub_grupo", sub_grupo);
	}

	//getter e setter para DESCRICAO
	@Column(name="DESCRICAO", nullable=false, length=100)
	@NotNull
	@Size(max=100, message="deve ter no máximo {max} caracteres")
	public String getDescricao() {
		// DESCRICAO allows 100 characters here, more than the 20 of the two grouping columns
		// above.
		return super.getString("descricao");
	}

	public void setDescricao(String descricao) {
		super.put("descricao", descricao);
	}

	//getter e setter para MSG_APROVACAO
	@Column(name="MSG_APROVACAO", length=500)
	@Size(max=500, message="deve ter no máximo {max} caracteres")
	public String getMsg_aprovacao() {
		// This column and the four MSG columns after it are optional text of up to 500 characters
		// each. A 501-character message fails validation, and null passes because @Size ignores
		// null.
		return super.getString("msg_aprovacao");
	}

	public void setMsg_aprovacao(String msg_aprovacao) {
		super.put("msg_aprovacao", msg_aprovacao);
	}

	//getter e setter para MSG_DESCLASSIF_NOTA
	@Column(name="MSG_DESCLASSIF_NOTA", length=500)
	@Size(max=500, message="deve ter no máximo {max} caracteres")
	public String getMsg_desclassif_nota() {
		return super.getString("msg_desclassif_nota");
	}

	public void setMsg_desclassif_nota(String msg_desclassif_nota) {
		super.put("msg_desclassif_nota", msg_desclassif_nota);
	}

	//getter e setter para MSG_DESCLASSIF_FALTA
	@Column(name="MSG_DESCLASSIF_FALTA", length=500)
	@Size(max=500, message="deve ter no máximo {max} caracteres")
	public String getMsg_desclassif_falta() {
		return super.getString("msg_desclassif_falta");
	}

	public void setMsg_desclassif_falta(String msg_desclassif_falta) {
		super.put("msg_desclassif_falta", msg_desclassif_falta);
	}

	//getter e setter para MSG_LISTAESPERA
	@Column(name="MSG_LISTAESPERA", length=500)
	@Size(max=500, message="deve ter no máximo {max} caracteres")
	public String getMsg_listaespera() {
		return super.getString("msg_listaespera");
	}

	public void setMsg_listaespera(String msg_listaespera) {
		super.put("msg_listaespera", msg_listaespera);
	}

	//getter e setter para MSG_MATRICULA
	@Column(name="MSG_MATRICULA", length=500)
	@Size(max=500, message="deve ter no máximo {max} caracteres")
	public String getMsg_matricula() {
		return super.getString("msg_matricula");
	}

	public void setMsg_matricula(String msg_matricula) {
		super.put("msg_matricula", msg_matricula);
	}

	//getter e setter para LINK_MATRICULA
	@Column(name="LINK_MATRICULA", length=50)
	@Size(max=50, message="deve ter no máximo {max} caracteres")
	public String getLink_matricula() {
		// Limited to 50 characters, far fewer than the 500 allowed for the message columns, so
		// longer values fail validation.
		return super.getString("link_matricula");
	}

	public void setLink_matricula(String link_matricula) {
		super.put("link_matricula", link_matricula);
	}

	//getter e setter para EXIGE_SENHA
	@Column(name="EXIGE_SENHA", length=1)
	@Size(max=1, message="deve ter no máximo {max} caracteres")
	public String getExige_senha() {
		// Optional, but once set @Size(max=1) allows only a single character, so a two-character
		// value fails.
		return super.getString("exige_senha");
	}

	public void setExige_senha(String exige_senha) {
		super.put("exige_senha", exige_senha);
	}

	//getter e setter para FL_FIELD_01
	@Column(name="FL_FIELD_01", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_01() {
		// The ten FL_FIELD pairs repeat one pattern: column FL_FIELD_nn, key fl_field_nn,
		// 2000-character limit. The column name, key and @Size value must change together.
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
		// Delegates to the generated-id getter, so it reflects the id only after the database has
		// assigned one.
		return this.getId_sub_grupo_oferta();
	}
}
