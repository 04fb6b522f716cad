package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * Chave composta da Entidade Ly_concurso_agenda.
 */
@Embeddable
public class Ly_concurso_agendaId implements Serializable {
  private static final long serialVersionUID = 1L;

  /** Campo concurso da chave. */
  private String concurso;
  
  /** Campo horario_prova da chave. */
  private Long horario_prova;
  
  /**
   * 
   * @param concurso Variavel de uso geral
   * @param horario_prova Variavel de uso geral 
   */
  public Ly_concurso_agendaId(String concurso, Long horario_prova) {
	// Fields mirror the two @Id properties of Ly_concurso_agenda with the same names and types,
	// which @IdClass relies on. The no-arg constructor below is also needed so JPA can instantiate
	// the key.
	this.concurso = concurso;
	this.horario_prova = horario_prova;
  }
  
  /** Construtor padrão. */
  public Ly_concurso_agendaId() {
	// Sem implementação
  }
  
  /**
   * 
   * @return concurso
   */
  @Column(name = "CONCURSO", nullable = false, length = 20)
  @NotNull
  @Size(max = 20, message = "deve ter no máximo {max} caracteres")
  public String getConcurso() {
	// The @NotNull and @Size checks repeat those on the entity, so a key validated on its own
	// obeys the same limits.
	return concurso;
  }
  
  /**
   * @param concurso Variavel de uso geral
   */
  public void setConcurso(String concurso) {
	this.concurso = concurso;
  }
  
  /**
   * @return horario_prova
   */
  @Column(name = "HORARIO_PROVA", nullable = false, precision = 10, scale = 0)
  @NotNull
  @Digits(integer = 10, fraction = 0)
  public Long getHorario_prova() {
	return horario_prova;
  }
  
  /**
   * @param horarioProva Variavel de uso geral
   */
  public void setHorario_prova(Long horarioProva) {
	this.horario_prova = horarioProva;
  }

  @Override
  public boolean equals(Object obj) {
	if (this == obj) {
	  return true;
	}
	if (!(obj instanceof Ly_concurso_agendaId)) {
	  return false;
	}
	Ly_concurso_agendaId other = (Ly_concurso_agendaId) obj;
	return (concurso == null ? other.concurso == null : concurso.equals(other.concurso))
		&& (horario_prova == null ? other.horario_prova == null : horario_prova.equals(other.horario_prova));
  }

  @Override
  public int hashCode() {
	int result = 17;
	result = 31 * result + (concurso == null ? 0 : concurso.hashCode());
	result = 31 * result + (horario_prova == null ? 0 : horario_prova.hashCode());
	return result;
  }
}
