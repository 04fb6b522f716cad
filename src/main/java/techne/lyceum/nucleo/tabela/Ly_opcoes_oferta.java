/*
 * Maps LY_OPCOES_OFERTA as a JPA entity keyed by a database-generated ID_OPCOES_OFERTA, with
 * column values kept in the inherited Entidade store under lowercase keys. OFERTA_DE_CURSO,
 * FACULDADE and OPCAO are required, while every other column may be null. That includes ten
 * free-text columns of up to 2000 characters, which this class only stores. getPK returns the
 * generated id, and a column of the same name appears in Ly_opcoes_oferta_destaque.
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

/**
 * BO Business Object: Parametros DE disciplinas de Oferta LY_OPCOES_OFERTA
 *
 */
@Entity
@Table(name = "LY_OPCOES_OFERTA")
public class Ly_opcoes_oferta extends Entidade implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "ID_OPCOES_OFERTA", nullable = false, precision = 10, scale = 0)
	@Digits(integer = 10, fraction = 0)
	public Long getId_opcoes_oferta() {
		return super.getLong("id_opcoes_oferta");
	}

	public void setId_opcoes_oferta(Long id_opcoes_oferta) {
		super.put("id_opcoes_oferta", id_opcoes_oferta);
	}

    /**
     * OFERTA_DE_CURSO is a required Long of up to ten digits, stored under the key
     * "oferta_de_curso".
     */
    @Column(name = "OFERTA_DE_CURSO", nullable = false, precision = 10, scale = 0)
	@NotNull
	@Digits(integer = 10, fraction = 0)
	public Long getOferta_de_curso() {
		return super.getLong("oferta_de_curso");
	}

	public void setOferta_de_curso(Long oferta_de_curso) {
		super.put("oferta_de_curso", oferta_de_curso);
	}

    @Column(name = "FACULDADE", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres") 
	public String getFaculdade() {
		return super.getString("faculdade");
	}

	public void setFaculdade(String faculdade) {
		super.put("faculdade", faculdade);
	}

    /**
     * OPCAO is a required number of up to ten digits.
     */
    @Column(name = "OPCAO", nullable = false, precision = 10, scale = 0)
	@NotNull
	@Digits(integer = 10, fraction = 0)
	public Long getOpcao() {
		return super.getLong("opcao");
	}

	public void setOpcao(Long opcao) {
		super.put("opcao", opcao);
	}

    /**
     * DISCIPLINA and TURMA are optional codes of up to 20 characters each.
     */
    @Column(name = "DISCIPLINA", nullable = true, length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres") 
	public String getDisciplina() {
		return super.getString("disciplina");
	}

	public void setDisciplina(String disciplina) {
		super.put("disciplina", disciplina);
	}

    @Column(name = "TURMA", nullable = true, length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres") 
	public String getTurma() {
		return super.getString("turma");
	}

	public void setTurma(String turma) {
		super.put("turma", turma);
	}

    @Column(name = "ANO", nullable = true, precision = 4, scale = 0)
	@Digits(integer = 4, fraction = 0)
	public Short getAno() {
		return super.getShort("ano");
	}

	public void setAno(Short ano) {
		super.put("ano", ano);
	}

    /**
     * Two integer digits allow -99 to 99. A Byte could hold up to 127, so 100 to 127 fit the type
     * but fail validation.
     */
    @Column(name = "SEMESTRE", nullable = true, precision = 2, scale = 0)
	@Digits(integer = 2, fraction = 0)
	public Byte getSemestre() {
		return super.getByte("semestre");
	}

	public void setSemestre(Byte semestre) {
		super.put("semestre", semestre);
	}

    /**
     * This optional description may hold up to 100 characters.
     */
    @Column(name = "HORARIO_DESCRICAO", nullable = true, length = 100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres") 
	public String getHorario_descricao() {
		return super.getString("horario_descricao");
	}

	public void setHorario_descricao(String horario_descricao) {
		super.put("horario_descricao", horario_descricao);
	}

    /**
     * FL_FIELD_01 to FL_FIELD_10 follow one pattern: a nullable 2000-character column stored under
     * the key fl_field_NN. Each new field needs its column name, key string and both accessors to
     * agree.
     */
    @Column(name = "FL_FIELD_01", nullable = true, length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres") 
	public String getFl_field_01() {
		return super.getString("fl_field_01");
	}

	public void setFl_field_01(String fl_field_01) {
		super.put("fl_field_01", fl_field_01);
	}

    @Column(name = "FL_FIELD_02", nullable = true, length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres") 
	public String getFl_field_02() {
		return super.getString("fl_field_02");
	}

	public void setFl_field_02(String fl_field_02) {
		super.put("fl_field_02", fl_field_02);
	}

    @Column(name = "FL_FIELD_03", nullable = true, length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres") 
	public String getFl_field_03() {
		return super.getString("fl_field_03");
	}

	public void setFl_field_03(String fl_field_03) {
		super.put("fl_field_03", fl_field_03);
	}

    @Column(name = "FL_FIELD_04", nullable = true, length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres") 
	public String getFl_field_04() {
		return super.getString("fl_field_04");
	}

	public void setFl_field_04(String fl_field_04) {
		super.put("fl_field_04", fl_field_04);
	}

    @Column(name = "FL_FIELD_05", nullable = true, length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres") 
	public String getFl_field_05() {
		return super.getString("fl_field_05");
	}

	public void setFl_field_05(String fl_field_05) {
		super.put("fl_field_05", fl_field_05);
	}

    @Column(name = "FL_FIELD_06", nullable = true, length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres") 
	public String getFl_field_06() {
		return super.getString("fl_field_06");
	}

	public void setFl_field_06(String fl_field_06) {
		super.put("fl_field_06", fl_field_06);
	}

    @Column(name = "FL_FIELD_07", nullable = true, length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres") 
	public String getFl_field_07() {
		return super.getString("fl_field_07");
	}

	public void setFl_field_07(String fl_field_07) {
		super.put("fl_field_07", fl_field_07);
	}

    @Column(name = "FL_FIELD_08", nullable = true, length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres") 
	public String getFl_field_08() {
		return super.getString("fl_field_08");
	}

	public void setFl_field_08(String fl_field_08) {
		super.put("fl_field_08", fl_field_08);
	}

    @Column(name = "FL_FIELD_09", nullable = true, length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres") 
	public String getFl_field_09() {
		return super.getString("fl_field_09");
	}

	public void setFl_field_09(String fl_field_09) {
		super.put("fl_field_09", fl_field_09);
	}

    @Column(name = "FL_FIELD_10", nullable = true, length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres") 
	public String getFl_field_10() {
		return super.getString("fl_field_10");
	}

	public void setFl_field_10(String fl_field_10) {
		super.put("fl_field_10", fl_field_10);
	}


	@Transient
	@Override
	public Serializable getPK() {
		return this.getId_opcoes_oferta();
	}

	
}
