/*
 * Lookup entity for LY_MOTIVO_DESCONTO. A code of up to 20 characters is the key and a description
 * of up to 100 characters is required. A lazily loaded set exposes the DescontoDebito rows that
 * use this code. The two-argument constructor covers both non-null columns; the three-argument one
 * also supplies the related set.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "LY_MOTIVO_DESCONTO")
public class MotivoDesconto implements Serializable {

	private static final long serialVersionUID = 1L;
	private String motivoDesconto;
	private String descricao;
	/**
	 * An empty starting set keeps the getter from returning null on a newly built instance.
	 */
	private Set<DescontoDebito> descontoDebitos = new HashSet<DescontoDebito>(0);

	public MotivoDesconto() {
	}

	public MotivoDesconto(String motivoDesconto, String descricao) {
		this.motivoDesconto = motivoDesconto;
		this.descricao = descricao;
	}

	public MotivoDesconto(String motivoDesconto, String descricao,
			Set<DescontoDebito> descontoDebitos) {
		this.motivoDesconto = motivoDesconto;
		this.descricao = descricao;
		this.descontoDebitos = descontoDebitos;
	}

	@Id
	@Column(name = "MOTIVO_DESCONTO", unique = true, nullable = false, length = 20)
	public String getMotivoDesconto() {
		return this.motivoDesconto;
	}

	public void setMotivoDesconto(String motivoDesconto) {
		this.motivoDesconto = motivoDesconto;
	}

	@Column(name = "DESCRICAO", nullable = false, length = 100)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * The DescontoDebito side owns the link through its motivoDesconto property; only setting that
	 * property on a debit changes the stored relation.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "motivoDesconto")
	public Set<DescontoDebito> getDescontoDebitos() {
		return this.descontoDebitos;
	}

	public void setDescontoDebitos(Set<DescontoDebito> descontoDebitos) {
		this.descontoDebitos = descontoDebitos;
	}

}
