/*
 * Maps one row of LY_AUX_PUBLICACOES_TURMA as a JPA entity that keeps no fields of its own. Its
 * values live in the inherited Entidade store, each under a lowercase key named after its column.
 * Every setter writes with put, and its getter reads back under the same key. The annotations on
 * the getters give column names, sizes and validation rules. The row's identity is a single number
 * generated by the database, which getPK hands to the Entidade base.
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
@Table(name="LY_AUX_PUBLICACOES_TURMA")
public class Ly_aux_publicacoes_turma extends Entidade implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	
	@Id
	@GeneratedValue(strategy=GenerationType.IDENTITY)
	@Column(name="PUBLICACAO", nullable=false, precision=10, scale=0)
	@Digits(integer=10, fraction=0)
	public Long getPublicacao() {
		return super.getLong("publicacao");
	}

	/**
	 * The key string must match the one the getter reads, or the value set here is not the one
	 * returned; the same holds for every getter/setter pair below.
	 */
	public void setPublicacao(Long publicacao) {
		super.put("publicacao", publicacao);
	}


	@Column(name="DISCIPLINA", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getDisciplina() {
		return super.getString("disciplina");
	}

	public void setDisciplina(String disciplina) {
		super.put("disciplina", disciplina);
	}


	@Column(name="TURMA", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getTurma() {
		return super.getString("turma");
	}

	public void setTurma(String turma) {
		super.put("turma", turma);
	}


	@Column(name="ANO", nullable=false, precision=4, scale=0)
	@NotNull
	@Digits(integer=4, fraction=0)
	public Short getAno() {
		return super.getShort("ano");
	}

	public void setAno(Short ano) {
		super.put("ano", ano);
	}


	@Column(name="SEMESTRE", nullable=false, precision=2, scale=0)
	@NotNull
	@Digits(integer=2, fraction=0)
	public Byte getSemestre() {
		return super.getByte("semestre");
	}

	public void setSemestre(Byte semestre) {
		super.put("semestre", semestre);
	}


	/**
	 * Allows up to 15 digits, which is beyond the ten-digit range of Integer, so the value is a
	 * Long.
	 */
	@Column(name="NUM_FUNC", nullable=false, precision=15, scale=0)
	@NotNull
	@Digits(integer=15, fraction=0)
	public Long getNum_func() {
		return super.getLong("num_func");
	}

	public void setNum_func(Long num_func) {
		super.put("num_func", num_func);
	}


	@Column(name="TITULO", nullable=false, length=100)
	@NotNull
	@Size(max=100, message="deve ter no máximo {max} caracteres")
	public String getTitulo() {
		return super.getString("titulo");
	}

	public void setTitulo(String titulo) {
		super.put("titulo", titulo);
	}


	@Column(name="NOME_ARQ", nullable=false, length=100)
	@NotNull
	@Size(max=100, message="deve ter no máximo {max} caracteres")
	public String getNome_arq() {
		return super.getString("nome_arq");
	}

	public void setNome_arq(String nome_arq) {
		super.put("nome_arq", nome_arq);
	}


	@Column(name="DESCRICAO", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getDescricao() {
		return super.getString("descricao");
	}

	public void setDescricao(String descricao) {
		super.put("descricao", descricao);
	}


	@Column(name="INFORMACOES", length=200)
	@Size(max=200, message="deve ter no máximo {max} caracteres")
	public String getInformacoes() {
		return super.getString("informacoes");
	}

	public void setInformacoes(String informacoes) {
		super.put("informacoes", informacoes);
	}


	@Column(name="TAMANHO", precision=15, scale=0)
	@Digits(integer=15, fraction=0)
	public Long getTamanho() {
		return super.getLong("tamanho");
	}

	public void setTamanho(Long tamanho) {
		super.put("tamanho", tamanho);
	}


	@Column(name="TIPO", length=500)
	@Size(max=500, message="deve ter no máximo {max} caracteres")
	public String getTipo() {
		return super.getString("tipo");
	}

	public void setTipo(String tipo) {
		super.put("tipo", tipo);
	}


	/**
	 * The stored object is cast to byte[], so anything else put under this key makes the getter
	 * throw ClassCastException.
	 */
	@Column(name="ARQUIVO")
	public byte[] getArquivo() {
		return (byte[])super.get("arquivo");
	}

	public void setArquivo(byte[] arquivo) {
		super.put("arquivo", arquivo);
	}


	/**
	 * This is the only date column and it is required, so it must be set before the row is
	 * validated.
	 */
	@Column(name="DATA", nullable=false, length=23)
	@NotNull
	public Date getData() {
		return super.getDate("data");
	}

	public void setData(Date data) {
		super.put("data", data);
	}

		
	@Transient
	@Override
	public Serializable getPK() {
		return this.getPublicacao();
	}
}
