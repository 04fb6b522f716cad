/*
 * A JPA entity for LY_TIPO_ATIVIDADE, keyed by a string code of up to 20 characters with an
 * optional description. It is the inverse side of three lazy one-to-many relations: to Opcoes,
 * AgendaMonitoria and Agenda. Each of these is mapped by a tipoAtividade property on the related
 * entity, so links are written from that side.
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
@Table(name = "LY_TIPO_ATIVIDADE")
public class TipoAtividade implements Serializable {

	private static final long serialVersionUID = 1L;
	private String tipoAtividade;
	private String descricao;
	/**
	 * All three collections start empty so a fresh instance returns non-null sets. The full
	 * constructor and the setters may replace them, even with null.
	 */
	private Set<Opcoes> opcoeses = new HashSet<>(0);
	private Set<AgendaMonitoria> agendaMonitorias = new HashSet<>(0);
	private Set<Agenda> agendas = new HashSet<>(0);

	public TipoAtividade() {
	}

	/**
	 * Only the code is required, since the description column is nullable.
	 */
	public TipoAtividade(String tipoAtividade) {
		this.tipoAtividade = tipoAtividade;
	}

	public TipoAtividade(String tipoAtividade, String descricao,
			Set<Opcoes> opcoeses,
			Set<AgendaMonitoria> agendaMonitorias, Set<Agenda> agendas) {
		this.tipoAtividade = tipoAtividade;
		this.descricao = descricao;
		this.opcoeses = opcoeses;
		this.agendaMonitorias = agendaMonitorias;
		this.agendas = agendas;
	}

	@Id
	@Column(name = "TIPO_ATIVIDADE", unique = true, nullable = false, length = 20)
	public String getTipoAtividade() {
		return this.tipoAtividade;
	}

	public void setTipoAtividade(String tipoAtividade) {
		this.tipoAtividade = tipoAtividade;
	}

	@Column(name = "DESCRICAO", length = 100)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * As an inverse side, adding an Opcoes here without setting its tipoAtividade persists no
	 * link. This rule applies to the two collections below as well.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "tipoAtividade")
	public Set<Opcoes> getOpcoeses() {
		return this.opcoeses;
	}

	public void setOpcoeses(Set<Opcoes> opcoeses) {
		this.opcoeses = opcoeses;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "tipoAtividade")
	public Set<AgendaMonitoria> getAgendaMonitorias() {
		return this.agendaMonitorias;
	}

	public void setAgendaMonitorias(Set<AgendaMonitoria> agendaMonitorias) {
		this.agendaMonitorias = agendaMonitorias;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "tipoAtividade")
	public Set<Agenda> getAgendas() {
		return this.agendas;
	}

	public void setAgendas(Set<Agenda> agendas) {
		this.agendas = agendas;
	}

}
