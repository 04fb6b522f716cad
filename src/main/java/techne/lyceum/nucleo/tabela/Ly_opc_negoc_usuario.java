/*
 * Maps LY_OPC_NEGOC_USUARIO, keyed by the pair OPCAO_NEGOCIACAO and USUARIO through
 * Ly_opc_negoc_usuarioId, with one optional SUPERVISOR column. Both key getters carry @Id and must
 * match the id class's properties in name and type. getPK copies their current values into a fresh
 * key object.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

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
@IdClass(Ly_opc_negoc_usuarioId.class)
@Table(name="LY_OPC_NEGOC_USUARIO")
public class Ly_opc_negoc_usuario extends Entidade implements Serializable {
	
   private static final long serialVersionUID = 1L;
   
	@Id
	@Column(name = "OPCAO_NEGOCIACAO", precision = 10, scale = 0, nullable=false)
	@NotNull
	@Digits(integer=10, fraction=0)
	public Long getOpcao_negociacao() {
		return super.getLong("opcao_negociacao");
	}
	
	public void setOpcao_negociacao(Long opcao_negociacao) {
		super.put("opcao_negociacao", opcao_negociacao);
	}
	
	/**
	 * This is the text part of the key. USUARIO is limited to 15 characters, so a longer value
	 * fails validation rather than being cut short.
	 */
	@Id
	@Column(name = "USUARIO", length=15, nullable=false)
	@NotNull
	@Size(max = 15, message = "deve ter no m\u00E1ximo {max} caracteres")
	public String getUsuario() {
		return super.getString("usuario");
	}
	
	public void setUsuario(String usuario) {
		super.put("usuario", usuario);
	}
	
	/**
	 * This single-character column sits outside the key. Null, the empty string or one character
	 * all pass.
	 */
	@Column(name = "SUPERVISOR", length=1)
	@Size(max = 1, message = "deve ter no m\u00E1ximo {max} caracteres")
	public String getSupervisor() {
		return super.getString("supervisor");
	}
	
	public void setSupervisor(String supervisor) {
		super.put("supervisor", supervisor);
	}
	
	@Override
	@Transient
	public Serializable getPK() {
		Ly_opc_negoc_usuarioId pk = new Ly_opc_negoc_usuarioId();
		pk.setOpcao_negociacao(getOpcao_negociacao());
		pk.setUsuario(getUsuario());
		return pk;
	}
}
