/*
 * Maps a row of LY_CONCURSO_ETAPA, identified by the pair of CONCURSO and ETAPA held in a
 * ConcursoEtapaId. The object also links lazily to its Concurso and to the EtapaProvas,
 * ClassifEtapaCand and SalaEtapaCand rows that reference it. The CONCURSO column is shared between
 * the key and the Concurso link, and only the key writes it, so id.concurso and concurso must name
 * the same record.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * <p>● Entidade ConcursoEtapa</p>
 * <p>● Tabela: LY_CONCURSO_ETAPA</p>
 */
@Entity
@Table(name = "LY_CONCURSO_ETAPA")
public class ConcursoEtapa implements Serializable{

	// Atributos
	private static final long serialVersionUID = 1L; // CodigoPadrao

	private ConcursoEtapaId id;
	  private Concurso concurso;
	  private Date dtEtapa;
	  private long chave;
	  private Set<EtapaProvas> etapaProvases = new HashSet<>(0);
	  private Set<ClassifEtapaCand> classifEtapaCands = new HashSet<>(0);
	  private Set<SalaEtapaCand> salaEtapaCands = new HashSet<>(0);

	  public ConcursoEtapa() {
	  }

	  /**
	   * Takes only the key, the parent and the required CHAVE; DT_ETAPA stays null and the three
	   * child sets stay empty.
	   */
	  public ConcursoEtapa(ConcursoEtapaId id, Concurso concurso, long chave) {
	   this.id = id;
	   this.concurso = concurso;
	   this.chave = chave;
	  }

	  public ConcursoEtapa(ConcursoEtapaId id, Concurso concurso, Date dtEtapa,
	    long chave, Set<EtapaProvas> etapaProvases, Set<ClassifEtapaCand> classifEtapaCands,
	    Set<SalaEtapaCand> salaEtapaCands) {
	   this.id = id;
	   this.concurso = concurso;
	   this.dtEtapa = dtEtapa;
	   this.chave = chave;
	   this.etapaProvases = etapaProvases;
	   this.classifEtapaCands = classifEtapaCands;
	   this.salaEtapaCands = salaEtapaCands;
	  }

	  /**
	   * The overrides restate the two key columns of the embedded id; the CONCURSO column named
	   * here is the same one the Concurso join below reads.
	   */
	  @EmbeddedId
	  @AttributeOverrides( {
	    @AttributeOverride(name = "concurso", column = @Column(name = "CONCURSO", nullable = false, length = 20)),
	    @AttributeOverride(name = "etapa", column = @Column(name = "ETAPA", nullable = false, length = 20)) })
	  public ConcursoEtapaId getId() {
	   return this.id;
	  }

	  public void setId(ConcursoEtapaId id) {
	   this.id = id;
	  }

	  /**
	   * insertable and updatable set to false make this mapping read-only over CONCURSO, so the
	   * column is not mapped as writable twice. Replacing the Concurso object never changes the
	   * stored key; only setId does.
	   */
	  @ManyToOne(fetch = FetchType.LAZY)
	  @JoinColumn(name = "CONCURSO", nullable = false, insertable = false, updatable = false)
	  public Concurso getConcurso() {
	   return this.concurso;
	  }

	  public void setConcurso(Concurso concurso) {
	   this.concurso = concurso;
	  }

	  @Temporal(TemporalType.TIMESTAMP)
	  @Column(name = "DT_ETAPA", length = 23)
	  public Date getDtEtapa() {
	   return this.dtEtapa;
	  }

	  public void setDtEtapa(Date dtEtapa) {
	   this.dtEtapa = dtEtapa;
	  }

	  /**
	   * Required value of up to 10 digits; as a primitive long it defaults to 0 when a constructor
	   * does not set it.
	   */
	  @Column(name = "CHAVE", nullable = false, precision = 10, scale = 0)
	  public long getChave() {
	   return this.chave;
	  }

	  public void setChave(long chave) {
	   this.chave = chave;
	  }

	  /**
	   * Inverse side owned by the concursoEtapa property of each EtapaProvas, so changes must be
	   * made there to be stored; the same holds for the two sets below.
	   */
	  @OneToMany(fetch = FetchType.LAZY, mappedBy = "concursoEtapa")
	  public Set<EtapaProvas> getEtapaProvases() {
	   return this.etapaProvases;
	  }

	  public void setEtapaProvases(Set<EtapaProvas> etapaProvases) {
	   this.etapaProvases = etapaProvases;
	  }

	  @OneToMany(fetch = FetchType.LAZY, mappedBy = "concursoEtapa")
	  public Set<ClassifEtapaCand> getClassifEtapaCands() {
	   return this.classifEtapaCands;
	  }

	  public void setClassifEtapaCands(Set<ClassifEtapaCand> classifEtapaCands) {
	   this.classifEtapaCands = classifEtapaCands;
	  }

	  @OneToMany(fetch = FetchType.LAZY, mappedBy = "concursoEtapa")
	  public Set<SalaEtapaCand> getSalaEtapaCands() {
	   return this.salaEtapaCands;
	  }

	  public void setSalaEtapaCands(Set<SalaEtapaCand> salaEtapaCands) {
	   this.salaEtapaCands = salaEtapaCands;
	  }

}
