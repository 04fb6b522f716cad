/*
 * Maps LY_ANDAMENTO rows as a JPA entity, each row being one progress step of a service request
 * item. It links to the item through SOLICITACAO and ITEM_SOLICITACAO, to a flow step through
 * SERVICO and PASSO, and optionally to an Atendimento. It also stores a comment, a timestamp, the
 * current and next sector and user, a status and ten free text columns. The database assigns the
 * key on insert, and all three associations load lazily, so their targets are fetched only when a
 * getter is first used inside an open persistence context. Mapping annotations sit on the getters,
 * so JPA uses property access.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/** Classe que representa um andamento de um item de solicitação de serviço.
 * Contém informações sobre o setor e o usuário responsável pelo
 * atendimento e do andamento.
 */
@Entity
@Table(name = "LY_ANDAMENTO")
public class Andamento implements Serializable {

	private static final long serialVersionUID = 1L;

	// --Atributos ----------------------------------------------------
	private long andamento;
	/**
	 * Association fields; their join columns are declared on the matching getters below.
	 */
	private ItemSolicitacaoServico itemSolicitacaoServico;
	private FluxoDeAndamento fluxoDeAndamento;
	private Atendimento atendimento;
	private String comentario;
	private Date data;	
	private String setor;
	private String usuario;
	private String proximoSetor;
	private String proximoUsuario;
	private String status;
	
	/**
	 * Ten generic text columns. Neither constructor sets them, so they are filled only through
	 * their setters.
	 */
	private String flField01;
	private String flField02;
	private String flField03;
	private String flField04;
	private String flField05;
	private String flField06;
	private String flField07;
	private String flField08;
	private String flField09;
	private String flField10;
	
	// --Construtores -----------------------------------------------------
	public Andamento() {}
	/**
	 * Fills the associations and columns marked nullable=false: item, flow step, data and setor.
	 */
	public Andamento(long andamento,
					ItemSolicitacaoServico itemSolicitacaoServico,
					FluxoDeAndamento fluxoDeAndamento, Date data, String setor) {
		this.andamento = andamento;
		this.itemSolicitacaoServico = itemSolicitacaoServico;
		this.fluxoDeAndamento = fluxoDeAndamento;
		this.data = data;
		this.setor = setor;
	}	
	/**
	 * The parameter named solicitacaoServico is stored as itemSolicitacaoServico. The atendimento,
	 * usuario, status and next sector and user values may be null.
	 */
	public Andamento(long andamento,
					ItemSolicitacaoServico solicitacaoServico,
					FluxoDeAndamento fluxoDeAndamento,
					Atendimento atendimento, String comentario, Date data,
					String status, String setor, String usuario,
					String proximoSetor, String proximoUsuario) {
		this.andamento = andamento;
		this.itemSolicitacaoServico = solicitacaoServico;
		this.fluxoDeAndamento = fluxoDeAndamento;
		this.atendimento = atendimento;
		this.comentario = comentario;
		this.data = data;
		this.status = status;
		this.setor = setor;
		this.usuario = usuario;
		this.proximoSetor = proximoSetor;
		this.proximoUsuario = proximoUsuario;
	}
	
	// --Getters and Setters ---------------------------------------------
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ANDAMENTO", unique = true, nullable = false, precision = 10, scale = 0)
	public long getAndamento() {
		// IDENTITY means the database assigns the key during insert, so a new instance holds 0,
		// the default for long, until it is flushed. Precision 10 allows values up to 9999999999.
		return this.andamento;
	}
	public void setAndamento(long andamento) {
		this.andamento = andamento;
	}
	
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
		// Together, these two columns reference the composite key of ItemSolicitacaoServico.
		// Neither may be null, so every row must belong to an item.
		@JoinColumn(name = "SOLICITACAO"		, referencedColumnName = "SOLICITACAO"		, nullable = false),
		@JoinColumn(name = "ITEM_SOLICITACAO"	, referencedColumnName = "ITEM_SOLICITACAO"	, nullable = false)
	})
	public ItemSolicitacaoServico getItemSolicitacaoServico() {
		return itemSolicitacaoServico;
	}
	public void setItemSolicitacaoServico(
			ItemSolicitacaoServico solicitacaoServico) {
		this.itemSolicitacaoServico = solicitacaoServico;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
		// The flow step is identified by the pair SERVICO and PASSO, and both are required.
		@JoinColumn(name = "SERVICO"	, referencedColumnName = "SERVICO"	, nullable = false),
		@JoinColumn(name = "PASSO"		, referencedColumnName = "PASSO"	, nullable = false)
	})
	public FluxoDeAndamento getFluxoDeAndamento() {
		return fluxoDeAndamento;
	}
	public void setFluxoDeAndamento(FluxoDeAndamento fluxoDeAndamento) {
		this.fluxoDeAndamento = fluxoDeAndamento;
	}
	
	/**
	 * This is a single nullable join column, so a row may have no Atendimento and this getter may
	 * return null.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ATENDIMENTO")
	public Atendimento getAtendimento() {
		return atendimento;
	}
	public void setAtendimento(Atendimento atendimento) {
		this.atendimento = atendimento;
	}
	
	/**
	 * Optional comment of up to 2000 characters.
	 */
	@Column(name = "COMENTARIO", length = 2000)
	public String getComentario() {
		return comentario;
	}
	public void setComentario(String comentario) {
		this.comentario = comentario;
	}

	/**
	 * Required timestamp of the step, kept with both date and time.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA", nullable = false, length = 23)
	public Date getData() {
		return data;
	}
	public void setData(Date data) {
		this.data = data;
	}
	
	/**
	 * Optional status text; this class does not restrict which values it holds.
	 */
	@Column(name = "STATUS", length = 15)
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	
	/**
	 * setor is required, while usuario, proximoSetor and proximoUsuario are optional; the mapping
	 * caps all four at 15 characters.
	 */
	@Column(name = "SETOR", nullable = false, length = 15)
	public String getSetor() {
		return setor;
	}
	public void setSetor(String setor) {
		this.setor = setor;
	}
	
	@Column(name = "USUARIO", length = 15)
	public String getUsuario() {
		return usuario;
	}
	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}
	
	/**
	 * Stored beside setor and usuario; no code here relates the next values to the current ones.
	 */
	@Column(name = "PROXIMO_SETOR", length = 15)
	public String getProximoSetor() {
		return proximoSetor;
	}
	public void setProximoSetor(String proximoSetor) {
		this.proximoSetor = proximoSetor;
	}
	
	@Column(name = "PROXIMO_USUARIO", length = 15)
	public String getProximoUsuario() {
		return proximoUsuario;
	}
	public void setProximoUsuario(String proximoUsuario) {
		this.proximoUsuario = proximoUsuario;
	}
	
	/**
	 * Each FL_FIELD_nn column allows up to 2000 characters in the mapping, and the length is not
	 * checked before writing.
	 */
	@Column(name = "FL_FIELD_01", length = 2000)
	public String getFlField01() {
		return flField01;
	}
	public void setFlField01(String flField01) {
		this.flField01 = flField01;
	}
	
	@Column(name = "FL_FIELD_02", length = 2000)	
	public String getFlField02() {
		return flField02;
	}
	public void setFlField02(String flField02) {
		this.flField02 = flField02;
	}
	
	@Column(name = "FL_FIELD_03", length = 2000)	
	public String getFlField03() {
		return flField03;
	}
	public void setFlField03(String flField03) {
		this.flField03 = flField03;
	}
	
	@Column(name = "FL_FIELD_04", length = 2000)	
	public String getFlField04() {
		return flField04;
	}
	public void setFlField04(String flField04) {
		this.flField04 = flField04;
	}
	
	@Column(name = "FL_FIELD_05", length = 2000)	
	public String getFlField05() {
		return flField05;
	}
	public void setFlField05(String flField05) {
		this.flField05 = flField05;
	}
	
	@Column(name = "FL_FIELD_06", length = 2000)	
	public String getFlField06() {
		return flField06;
	}
	public void setFlField06(String flField06) {
		this.flField06 = flField06;
	}
	
	@Column(name = "FL_FIELD_07", length = 2000)
	public String getFlField07() {
		return flField07;
	}
	public void setFlField07(String flField07) {
		this.flField07 = flField07;
	}
	
	@Column(name = "FL_FIELD_08", length = 2000)	
	public String getFlField08() {
		return flField08;
	}
	public void setFlField08(String flField08) {
		this.flField08 = flField08;
	}
	
	@Column(name = "FL_FIELD_09", length = 2000)	
	public String getFlField09() {
		return flField09;
	}
	public void setFlField09(String flField09) {
		this.flField09 = flField09;
	}
	
	@Column(name = "FL_FIELD_10", length = 2000)	
	public String getFlField10() {
		return flField10;
	}
	public void setFlField10(String flField10) {
		this.flField10 = flField10;
	}
}
