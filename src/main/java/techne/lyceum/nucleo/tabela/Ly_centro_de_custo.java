/*
 * Maps one row of the LY_CENTRO_DE_CUSTO table to a JPA entity whose values live in the inherited
 * Entidade store, not in Java fields. Every getter reads through super, and every setter writes
 * through super, under a lowercase key spelled like the property. The annotations sit on the
 * getters, so JPA uses property access and Bean Validation checks what the getters return. A
 * numeric id is the single key column. CODIGO_LANC and CENTRO_DE_CUSTO are the other required
 * values, and the remaining columns are optional attributes with length or digit limits. getPK
 * hands the id back as the entity's key.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

/**
 * Cadastro de centros de custos
**/

@Entity
@Table(name = "LY_CENTRO_DE_CUSTO")
public class Ly_centro_de_custo extends Entidade implements Serializable {

    /**
     * Fixed version for Java serialization; changing it makes instances serialized under the old
     * value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "CENTRO_DE_CUSTO_ID", nullable = false, precision = 10, scale = 0)
	@NotNull
	@Digits(integer = 10, fraction = 0)
    public Long getCentro_de_custo_id() { return super.getLong("centro_de_custo_id"); }

    /**
     * The key string must match the getter's exactly, since the pair share one stored value
     * through Entidade.
     */
    public void setCentro_de_custo_id(Long centro_de_custo_id) { super.put("centro_de_custo_id", centro_de_custo_id); }

	@Column(name = "CODIGO_LANC", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getCodigo_lanc() { return super.getString("codigo_lanc"); }

    public void setCodigo_lanc(String codigo_lanc) { super.put("codigo_lanc", codigo_lanc); }

	@Column(name = "CURSO", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getCurso() { return super.getString("curso"); }

    public void setCurso(String curso) { super.put("curso", curso); }

	@Column(name = "TURNO", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getTurno() { return super.getString("turno"); }

    public void setTurno(String turno) { super.put("turno", turno); }

	@Column(name = "CURRICULO", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getCurriculo() { return super.getString("curriculo"); }

    public void setCurriculo(String curriculo) { super.put("curriculo", curriculo); }

	@Column(name = "SERIE", precision = 3, scale = 0)
	@Digits(integer = 3, fraction = 0)
    public Short getSerie() { return super.getShort("serie"); }

    public void setSerie(Short serie) { super.put("serie", serie); }

	@Column(name = "ANO", precision = 4, scale = 0)
	@Digits(integer = 4, fraction = 0)
    public Short getAno() { return super.getShort("ano"); }

    public void setAno(Short ano) { super.put("ano", ano); }

	/**
	 * A Byte ranges from -128 to 127, so values 100 to 127 fit the Java type yet fail the
	 * two-digit limit; 99 is the largest accepted.
	 */
	@Column(name = "PERIODO", precision = 2, scale = 0)
	@Digits(integer = 2, fraction = 0)
    public Byte getPeriodo() { return super.getByte("periodo"); }

    public void setPeriodo(Byte periodo) { super.put("periodo", periodo); }

	@Column(name = "DISCIPLINA", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getDisciplina() { return super.getString("disciplina"); }

    public void setDisciplina(String disciplina) { super.put("disciplina", disciplina); }

	@Column(name = "FACULDADE", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getFaculdade() { return super.getString("faculdade"); }

    public void setFaculdade(String faculdade) { super.put("faculdade", faculdade); }

	/**
	 * Required text of up to 50 characters; Ly_centrocusto_natureza declares its CENTRO_DE_CUSTO
	 * key column with the same 50-character limit.
	 */
	@Column(name = "CENTRO_DE_CUSTO", nullable = false, length = 50)
	@NotNull
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
    public String getCentro_de_custo() { return super.getString("centro_de_custo"); }

    public void setCentro_de_custo(String centro_de_custo) { super.put("centro_de_custo", centro_de_custo); }

	/**
	 * Optional here, but sized at 50 characters like the NATUREZA key column in
	 * Ly_centrocusto_natureza.
	 */
	@Column(name = "NATUREZA", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
    public String getNatureza() { return super.getString("natureza"); }

    public void setNatureza(String natureza) { super.put("natureza", natureza); }

	@Column(name = "TIPO_DOC", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getTipo_doc() { return super.getString("tipo_doc"); }

    public void setTipo_doc(String tipo_doc) { super.put("tipo_doc", tipo_doc); }

	@Column(name = "GRUPO_ALUNO", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getGrupo_aluno() { return super.getString("grupo_aluno"); }

    public void setGrupo_aluno(String grupo_aluno) { super.put("grupo_aluno", grupo_aluno); }

	@Column(name = "TURMA", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getTurma() { return super.getString("turma"); }

    public void setTurma(String turma) { super.put("turma", turma); }

	@Column(name = "UNIDADE_FIS", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getUnidade_fis() { return super.getString("unidade_fis"); }

    public void setUnidade_fis(String unidade_fis) { super.put("unidade_fis", unidade_fis); }

	/**
	 * Allows up to 40 characters, a longer limit than the 20-character code columns.
	 */
	@Column(name = "LOCAL_ORIGEM", length = 40)
	@Size(max = 40, message = "deve ter no máximo {max} caracteres")
    public String getLocal_origem() { return super.getString("local_origem"); }

    public void setLocal_origem(String local_origem) { super.put("local_origem", local_origem); }

	@Column(name = "MOTIVO_DEVOLUCAO", length = 40)
	@Size(max = 40, message = "deve ter no máximo {max} caracteres")
    public String getMotivo_devolucao() { return super.getString("motivo_devolucao"); }

    public void setMotivo_devolucao(String motivo_devolucao) { super.put("motivo_devolucao", motivo_devolucao); }

	/**
	 * The shortest text limit in the entity, 15 characters.
	 */
	@Column(name = "NIVEL_PRESENCA", length = 15)
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
    public String getNivel_presenca() { return super.getString("nivel_presenca"); }

    public void setNivel_presenca(String nivel_presenca) { super.put("nivel_presenca", nivel_presenca); }

	@Column(name = "TIPO_BOLSA", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getTipo_bolsa() { return super.getString("tipo_bolsa"); }

    public void setTipo_bolsa(String tipo_bolsa) { super.put("tipo_bolsa", tipo_bolsa); }

	/**
	 * FL_FIELD_01 through FL_FIELD_10 share one shape: optional free text of up to 2000
	 * characters, each stored under its own fl_field_NN key.
	 */
	@Column(name = "FL_FIELD_01", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_01() { return super.getString("fl_field_01"); }

    public void setFl_field_01(String fl_field_01) { super.put("fl_field_01", fl_field_01); }

	@Column(name = "FL_FIELD_02", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_02() { return super.getString("fl_field_02"); }

    public void setFl_field_02(String fl_field_02) { super.put("fl_field_02", fl_field_02); }

	@Column(name = "FL_FIELD_03", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_03() { return super.getString("fl_field_03"); }

    public void setFl_field_03(String fl_field_03) { super.put("fl_field_03", fl_field_03); }

	@Column(name = "FL_FIELD_04", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_04() { return super.getString("fl_field_04"); }

    public void setFl_field_04(String fl_field_04) { super.put("fl_field_04", fl_field_04); }

	@Column(name = "FL_FIELD_05", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_05() { return super.getString("fl_field_05"); }

    public void setFl_field_05(String fl_field_05) { super.put("fl_field_05", fl_field_05); }

	@Column(name = "FL_FIELD_06", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_06() { return super.getString("fl_field_06"); }

    public void setFl_field_06(String fl_field_06) { super.put("fl_field_06", fl_field_06); }

	@Column(name = "FL_FIELD_07", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_07() { return super.getString("fl_field_07"); }

    public void setFl_field_07(String fl_field_07) { super.put("fl_field_07", fl_field_07); }

	@Column(name = "FL_FIELD_08", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_08() { return super.getString("fl_field_08"); }

    public void setFl_field_08(String fl_field_08) { super.put("fl_field_08", fl_field_08); }

	@Column(name = "FL_FIELD_09", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_09() { return super.getString("fl_field_09"); }

    public void setFl_field_09(String fl_field_09) { super.put("fl_field_09", fl_field_09); }

	@Column(name = "FL_FIELD_10", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_10() { return super.getString("fl_field_10"); }

    public void setFl_field_10(String fl_field_10) { super.put("fl_field_10", fl_field_10); }

	@Transient
	public Serializable getPK() {
		return getCentro_de_custo_id();
	}

}
