/*
 * Maps one row of LY_AGENDA_AUXTURMA. It holds a database-generated AGENDA id; discipline, group,
 * year, period, auxiliar, faculty and dependency codes; a required date and start time; an
 * optional end time; and an optional update stamp. Values are kept under lowercase keys in the
 * inherited Entidade store, written through put and read through typed getters. JPA reaches them
 * through these annotated property methods. Unlike Ly_agenda, most descriptive columns here are
 * required, so validation rejects an entry that leaves any of them null.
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
@Table(name = "LY_AGENDA_AUXTURMA")
public class Ly_agenda_auxturma extends  Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "AGENDA", nullable = false, precision = 10, scale = 0)
	@Digits(integer = 10, fraction = 0)
	public Long getAgenda() {
		return super.getLong("agenda");
	}

	public void setAgenda(Long agenda) {
		super.put("agenda", agenda);
	}
        
	@Column(name = "DISCIPLINA", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getDisciplina() {
		return super.getString("disciplina");
	}

	public void setDisciplina(String disciplina) {
		super.put("disciplina", disciplina);
	}

	@Column(name = "TURMA", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTurma() {
		return super.getString("turma");
	}

	public void setTurma(String turma) {
		super.put("turma", turma);
	}

	/**
	 * Required and limited to four digits, so 9999 passes and 10000 fails.
	 */
	@Column(name = "ANO", nullable = false, precision = 4, scale = 0)
	@NotNull
	@Digits(integer = 4, fraction = 0)
	public Short getAno() {
		return super.getShort("ano");
	}

	public void setAno(Short ano) {
		super.put("ano", ano);
	}
	
	@Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)
	@NotNull
	@Digits(integer = 2, fraction = 0)
	public Byte getPeriodo() {
		return super.getByte("periodo");
	}

	public void setPeriodo(Byte periodo) {
		super.put("periodo", periodo);
	}
	
	@Column(name = "AUXILIAR", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getAuxiliar() {
		return super.getString("auxiliar");
	}

	public void setAuxiliar(String auxiliar) {
		super.put("auxiliar", auxiliar);
	}
	
	@Column(name = "DATA", nullable = false, length = 23)
	@NotNull
	public Date getData() {
		return super.getDate("data");
	}

	public void setData(Date data) {
		super.put("data", data);
	}
	
	/**
	 * The start time is required, but HORA_FIM below is nullable, so an entry may be saved with no
	 * end time.
	 */
	@Column(name = "HORA_INI", nullable = false, length = 23)
	@NotNull
	public Date getHora_ini() {
		return super.getDate("hora_ini");
	}

	public void setHora_ini(Date hora_ini) {
		super.put("hora_ini", hora_ini);
	}
	
	@Column(name = "HORA_FIM", length = 23)
	public Date getHora_fim() {
		return super.getDate("hora_fim");
	}

	public void setHora_fim(Date hora_fim) {
		super.put("hora_fim", hora_fim);
	}
	
	@Column(name = "TIPO_ATIVIDADE", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTipo_atividade() {
		return super.getString("tipo_atividade");
	}

	public void setTipo_atividade(String tipo_atividade) {
		super.put("tipo_atividade", tipo_atividade);
	}
	
	@Column(name = "DESCRICAO", length = 100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getDescricao() {
		return super.getString("descricao");
	}

	public void setDescricao(String descricao) {
		super.put("descricao", descricao);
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
	
	@Column(name = "DEPENDENCIA", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getDependencia() {
		return super.getString("dependencia");
	}

	public void setDependencia(String dependencia) {
		super.put("dependencia", dependencia);
	}
	
	/**
	 * Optional and unvalidated; it changes only when a caller uses its setter.
	 */
	@Column(name = "STAMP_ATUALIZACAO", length = 23)
	public Date getStamp_atualizacao() {
		return super.getDate("stamp_atualizacao");
	}

	public void setStamp_atualizacao(Date stamp_atualizacao) {
		super.put("stamp_atualizacao", stamp_atualizacao);
	}
	
	@Override
	@Transient
	public Serializable getPK() {
		return getAgenda();
	}
}
