/*
 * JPA entity for LY_PROTOCOLO_MATRICULA rows, each pairing a required course code of up to 20
 * characters with required binary content, plus an optional name and file extension. As in the
 * other Entidade subclasses, values live in the inherited store under lowercase property keys, and
 * getPK returns the database-generated id.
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
@Table(name="LY_PROTOCOLO_MATRICULA")
public class Ly_protocolo_matricula extends Entidade implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Precision 15 allows ids up to 999999999999999, which is wider than the 10-digit keys of
	 * LY_PROSPECTO_CARRINHO.
	 */
	@Id
	@GeneratedValue(strategy=GenerationType.IDENTITY)
	@Column(name="ID_PROTOCOLO", nullable=false, precision=15, scale=0)
	@Digits(integer = 15, fraction = 0)
	public Long getId_protocolo() {
		return super.getLong("id_protocolo");
	}
	
	public void setId_protocolo(Long id_protocolo){
		super.put("id_protocolo",id_protocolo);
	}
	
	@Column(name="CURSO", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getCurso() {
		return super.getString("curso");
	}
	
	public void setCurso(String curso){
		super.put("curso",curso);
	}
	
	@Column(name="NOME_PROTOCOLO", nullable=true, length=100)
	@Size(max=100, message="deve ter no máximo {max} caracteres")
	public String getNome_protocolo() {
		return super.getString("nome_protocolo");
	}
	
	public void setNome_protocolo(String nome_protocolo){
		super.put("nome_protocolo",nome_protocolo);
	}
	
	@Column(name="CONTEUDO", nullable=false)
	@NotNull
	public byte[] getConteudo() {
		// The stored value is cast back to byte[]. setConteudo only stores byte[], so the cast
		// holds for any value written through it.
		return (byte[]) super.get("conteudo");
	}
	
	public void setConteudo(byte[] conteudo){
		super.put("conteudo",conteudo);
	}
	
	@Column(name="EXTENSAO", nullable=true, length=10)
	@Size(max=10, message="deve ter no máximo {max} caracteres")
	public String getExtensao() {
		return super.getString("extensao");
	}
	
	public void setExtensao(String extensao){
		super.put("extensao",extensao);
	}
	
	@Transient
	public Serializable getPK() {
		return getId_protocolo();
	}
	
}
