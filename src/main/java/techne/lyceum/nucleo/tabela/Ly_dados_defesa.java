/*
 * Maps LY_DADOS_DEFESA rows, keyed by ALUNO plus the numeric DEFESA through Ly_dados_defesaId. The
 * other columns cover research area and line, thesis title and summary, dates and times, result
 * fields and notes. Every value is held in the inherited Entidade under its lowercase property
 * name and read back through the typed getString, getShort and getDate calls. Only the two key
 * columns are required, and getPK copies them into a fresh Id object, which works only while the
 * two @Id getters mirror the Id class properties.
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
@IdClass(value = Ly_dados_defesaId.class)
@Table(name = "LY_DADOS_DEFESA")
public class Ly_dados_defesa extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "ALUNO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getAluno() {
		return super.getString("aluno");
	}

	public void setAluno(String value) {
		super.put("aluno", value);
	}

	@Id
	@Column(name = "DEFESA", nullable = false, precision = 3, scale = 0)
	@NotNull
	@Digits(integer = 3, fraction = 0)
	public Short getDefesa() {
		return super.getShort("defesa");
	}

	public void setDefesa(Short value) {
		super.put("defesa", value);
	}

	@Column(name = "AREA_PESQUISA", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getArea_pesquisa() {
		return super.getString("area_pesquisa");
	}

	public void setArea_pesquisa(String value) {
		super.put("area_pesquisa", value);
	}

	@Column(name = "LINHA_PESQUISA", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getLinha_pesquisa() {
		return super.getString("linha_pesquisa");
	}

	public void setLinha_pesquisa(String value) {
		super.put("linha_pesquisa", value);
	}

	@Column(name = "TITULO_TESE", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getTitulo_tese() {
		return super.getString("titulo_tese");
	}

	public void setTitulo_tese(String value) {
		super.put("titulo_tese", value);
	}

	/**
	 * The date and the start and end times are separate columns, each passed to put unchanged;
	 * nothing in this class checks that HORA_INI_DEF comes before HORA_FIM_DEF.
	 */
	@Column(name = "DATA_DEFESA", length = 23)
	public Date getData_defesa() {
		return super.getDate("data_defesa");
	}

	public void setData_defesa(Date value) {
		super.put("data_defesa", value);
	}

	@Column(name = "HORA_INI_DEF", length = 23)
	public Date getHora_ini_def() {
		return super.getDate("hora_ini_def");
	}

	public void setHora_ini_def(Date value) {
		super.put("hora_ini_def", value);
	}

	@Column(name = "HORA_FIM_DEF", length = 23)
	public Date getHora_fim_def() {
		return super.getDate("hora_fim_def");
	}

	public void setHora_fim_def(Date value) {
		super.put("hora_fim_def", value);
	}

	@Column(name = "APROVADO", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getAprovado() {
		return super.getString("aprovado");
	}

	public void setAprovado(String value) {
		super.put("aprovado", value);
	}

	@Column(name = "TITULO_OBTIDO", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getTitulo_obtido() {
		return super.getString("titulo_obtido");
	}

	public void setTitulo_obtido(String value) {
		super.put("titulo_obtido", value);
	}

	@Column(name = "DATA_HOMOL", length = 23)
	public Date getData_homol() {
		return super.getDate("data_homol");
	}

	public void setData_homol(Date value) {
		super.put("data_homol", value);
	}

	@Column(name = "CONCEITO", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getConceito() {
		return super.getString("conceito");
	}

	public void setConceito(String value) {
		super.put("conceito", value);
	}

	@Column(name = "MENCAO", length = 100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getMencao() {
		return super.getString("mencao");
	}

	public void setMencao(String value) {
		super.put("mencao", value);
	}

	@Column(name = "RESUMO", length = 5000)
	@Size(max = 5000, message = "deve ter no máximo {max} caracteres")
	public String getResumo() {
		return super.getString("resumo");
	}

	public void setResumo(String value) {
		super.put("resumo", value);
	}

	/**
	 * Another single-character text column, limited in the same way as APROVADO.
	 */
	@Column(name = "ENTREGA_TEXTO", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getEntrega_texto() {
		return super.getString("entrega_texto");
	}

	public void setEntrega_texto(String value) {
		super.put("entrega_texto", value);
	}

	@Column(name = "OBS", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getObs() {
		return super.getString("obs");
	}

	public void setObs(String value) {
		super.put("obs", value);
	}

	/**
	 * PROTOCOLO is mapped as a Date and is read and written through getDate and put, like the
	 * other date columns.
	 */
	@Column(name = "PROTOCOLO", length = 23)
	public Date getProtocolo() {
		return super.getDate("protocolo");
	}

	public void setProtocolo(Date value) {
		super.put("protocolo", value);
	}

	@Column(name = "FACULDADE", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getFaculdade() {
		return super.getString("faculdade");
	}

	public void setFaculdade(String value) {
		super.put("faculdade", value);
	}

	@Column(name = "DEPENDENCIA", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getDependencia() {
		return super.getString("dependencia");
	}

	public void setDependencia(String value) {
		super.put("dependencia", value);
	}

	@Transient
	public Serializable getPK() {
		Ly_dados_defesaId pk = new Ly_dados_defesaId();
		pk.setAluno(getAluno());
		pk.setDefesa(getDefesa());
		return pk;
	}

}
