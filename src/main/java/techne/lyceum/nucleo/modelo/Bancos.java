/*
 * Maps rows of BANCOS: the BANCO key, NOME and the two mask columns. Every column is marked
 * insertable=false and updatable=false, so the provider leaves all of them out of INSERT and
 * UPDATE statements. The setters therefore change only in-memory state, and instances reflect rows
 * as they were read.
 */
package techne.lyceum.nucleo.modelo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "BANCOS")
public class Bancos  {

	private Long banco;
	private String nome;
	private String maskAgencia;
	private String maskConta;

	public Bancos() {
	}

	@Id
	@Column(name = "BANCO", insertable=false, updatable=false)
	public Long getBanco() {
		return this.banco;
	}

	public void setBanco(Long banco) {
		this.banco = banco;
	}

	@Column(name="NOME", insertable=false, updatable=false)
	public String getNome() {
		return this.nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	/**
	 * The property is maskAgencia while the column is MASKAG, so JPQL queries must use the
	 * property name.
	 */
	@Column(name = "MASKAG", insertable=false, updatable=false)
	public String getMaskAgencia() {
		return this.maskAgencia;
	}

	public void setMaskAgencia(String maskag) {
		this.maskAgencia = maskag;
	}

	@Column(name = "MASKCONTA", insertable=false, updatable=false)
	public String getMaskConta() {
		return this.maskConta;
	}

	public void setMaskConta(String maskconta) {
		this.maskConta = maskconta;
	}

	
}
