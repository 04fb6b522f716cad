package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * CLASSE QUE REPRESENTA A ENTIDADE LY_PERIODO_CURSOS.
 */
@Entity
@Table( name = "LY_PERIODO_CURSOS" )
public class PeriodoCursos implements Serializable {

   private static final long serialVersionUID = 1L;

   /** Atributo curso. */
   private String            curso;

   /** Atributo modalidade. */
   private String            modalidade;

   /** Atributo nivel. */
   private String            nivel;

   /** Atributo dtMatriculaInicio. */
   private Date              dtMatriculaInicio;

   /** Atributo dtMatriculaFim. */
   private Date              dtMatriculaFim;

   /** Atributo dtCriaTurmaInicio. */
   private Date              dtCriaTurmaInicio;

   /** Atributo dtCriaTurmaFim. */
   private Date              dtCriaTurmaFim;

   /** Atributo dtDigitaNotaInicio. */
   private Date              dtDigitaNotaInicio;

   /** Atributo dtDigitaNotaFim. */
   private Date              dtDigitaNotaFim;

   /** Atributo dtLancFaltaInicio. */
   private Date              dtLancFaltaInicio;

   /** Atributo dtLancFaltaFim. */
   private Date              dtLancFaltaFim;

   /**
    * Instanciando um objeto da classe.
    */
   public PeriodoCursos() {
   }

   /**
    * Instanciando um objeto da classe.
    * 
    * @param curso Curso
    */
   public PeriodoCursos( String curso ) {
      // Only curso is set; every other field, including all date pairs, stays null, which the
      // mappings allow.
      this.curso = curso;
   }

   /**
    * Instanciando um objeto da classe.
    * 
    * @param curso Curso
    * @param modalidade Modalidade
    * @param nivel Nivel
    * @param dtMatriculaInicio Data Matricula Inicio
    * @param dtMatriculaFim Data Matricula Fim
    * @param dtCriaTurmaInicio Data Cria Turma Inicio
    * @param dtCriaTurmaFim Data Cria Turma Fim
    * @param dtDigitaNotaInicio Data Digita Nota Inicio
    * @param dtDigitaNotaFim Data Digita Nota Fim
    * @param dtLancFaltaInicio Data Lanc Falta Inicio
    * @param dtLancFaltaFim Data Lanc Falta Fim
    */
   public PeriodoCursos( String curso, String modalidade, String nivel, Date dtMatriculaInicio, Date dtMatriculaFim, Date dtCriaTurmaInicio, Date dtCriaTurmaFim, Date dtDigitaNotaInicio,
         Date dtDigitaNotaFim, Date dtLancFaltaInicio, Date dtLancFaltaFim ) {
      // Arguments are stored as given; no check is made here that each Fim date follows its Inicio
      // date.
      this.curso = curso;
      this.modalidade = modalidade;
      this.nivel = nivel;
      this.dtMatriculaInicio = dtMatriculaInicio;
      this.dtMatriculaFim = dtMatriculaFim;
      this.dtCriaTurmaInicio = dtCriaTurmaInicio;
      this.dtCriaTurmaFim = dtCriaTurmaFim;
      this.dtDigitaNotaInicio = dtDigitaNotaInicio;
      this.dtDigitaNotaFim = dtDigitaNotaFim;
      this.dtLancFaltaInicio = dtLancFaltaInicio;
      this.dtLancFaltaFim = dtLancFaltaFim;
   }

   /**
    * Retorna curso.
    * 
    * @return the curso
    */
   @Id
   @Column( name = "CURSO", unique = true, nullable = false, length = 20 )
   public String getCurso() {
      // curso is the whole primary key, assigned by the caller rather than generated; it must be
      // set before persisting and fit in 20 characters.
      return this.curso;
   }

   /**
    * Atualiza curso.
    * 
    * @param curso the curso to set
    */
   public void setCurso( String curso ) {
      // Changing curso on a managed entity changes its identity, and JPA does not support
      // modifying an entity's primary key.
      this.curso = curso;
   }

   /**
    * Retorna modalidade.
    * 
    * @return the modalidade
    */
   @Column( name = "MODALIDADE", length = 20 )
   public String getModalidade() {
      // modalidade and nivel are plain strings of up to 20 characters, not associations, so no
      // reference is checked here.
      return this.modalidade;
   }

   /**
    * Atualiza modalidade.
    * 
    * @param modalidade the modalidade to set
    */
   public void setModalidade( String modalidade ) {
      this.modalidade = modalidade;
   }

   /**
    * Retorna nivel.
    * 
    * @return the nivel
    */
   @Column( name = "NIVEL", length = 20 )
   public String getNivel() {
      return this.nivel;
   }

   /**
    * Atualiza nivel.
    * 
    * @param nivel the nivel to set
    */
   public void setNivel( String nivel ) {
      this.nivel = nivel;
   }

   /**
    * Retorna dtMatriculaInicio.
    * 
    * @return the dtMatriculaInicio
    */
   @Temporal( TemporalType.TIMESTAMP )
   @Column( name = "DT_MATRICULA_INICIO", length = 23 )
   public Date getDtMatriculaInicio() {
      // The stored Date is returned itself, not a copy; mutating it changes this entity's state.
      // The same holds for every date getter below.
      return this.dtMatriculaInicio;
   }

   /**
    * Atualiza dtMatriculaInicio.
    * 
    * @param dtMatriculaInicio the dtMatriculaInicio to set
    */
   public void setDtMatriculaInicio( Date dtMatriculaInicio ) {
      // The caller's Date is kept by reference, so later changes to that object show up here. The
      // same holds for every date setter below.
      this.dtMatriculaInicio = dtMatriculaInicio;
   }

   /**
    * Retorna dtMatriculaFim.
    * 
    * @return the dtMatriculaFim
    */
   @Temporal( TemporalType.TIMESTAMP )
   @Column( name = "DT_MATRICULA_FIM", length = 23 )
   public Date getDtMatriculaFim() {
      // TIMESTAMP keeps the time of day as well as the date, so Inicio and Fim bounds compare as
      // instants.
      return this.dtMatriculaFim;
   }

   /**
    * Atualiza dtMatriculaFim.
    * 
    * @param dtMatriculaFim the dtMatriculaFim to set
    */
   public void setDtMatriculaFim( Date dtMatriculaFim ) {
      this.dtMatriculaFim = dtMatriculaFim;
   }

   /**
    * Retorna dtCriaTurmaInicio.
    * 
    * @return the dtCriaTurmaInicio
    */
   @Temporal( TemporalType.TIMESTAMP )
   @Column( name = "DT_CRIA_TURMA_INICIO", length = 23 )
   public Date getDtCriaTurmaInicio() {
      // Each Inicio and Fim pair is independent and nullable; a null bound is stored as NULL.
      return this.dtCriaTurmaInicio;
   }

   /**
    * Atualiza dtCriaTurmaInicio.
    * 
    * @param dtCriaTurmaInicio the dtCriaTurmaInicio to set
    */
   public void setDtCriaTurmaInicio( Date dtCriaTurmaInicio ) {
      this.dtCriaTurmaInicio = dtCriaTurmaInicio;
   }

   /**
    * Retorna dtCriaTurmaFim.
    * 
    * @return the dtCriaTurmaFim
    */
   @Temporal( TemporalType.TIMESTAMP )
   @Column( name = "DT_CRIA_TURMA_FIM", length = 23 )
   public Date getDtCriaTurmaFim() {
      return this.dtCriaTurmaFim;
   }

   /**
    * Atualiza dtCriaTurmaFim.
    * 
    * @param dtCriaTurmaFim the dtCriaTurmaFim to set
    */
   public void setDtCriaTurmaFim( Date dtCriaTurmaFim ) {
      this.dtCriaTurmaFim = dtCriaTurmaFim;
   }

   /**
    * Retorna dtDigitaNotaInicio.
    * 
    * @return the dtDigitaNotaInicio
    */
   @Temporal( TemporalType.TIMESTAMP )
   @Column( name = "DT_DIGITA_NOTA_INICIO", length = 23 )
   public Date getDtDigitaNotaInicio() {
      return this.dtDigitaNotaInicio;
   }

   /**
    * Atualiza dtDigitaNotaInicio.
    * 
    * @param dtDigitaNotaInicio the dtDigitaNotaInicio to set
    */
   public void setDtDigitaNotaInicio( Date dtDigitaNotaInicio ) {
      this.dtDigitaNotaInicio = dtDigitaNotaInicio;
   }

   /**
    * Retorna dtDigitaNotaFim.
    * 
    * @return the dtDigitaNotaFim
    */
   @Temporal( TemporalType.TIMESTAMP )
   @Column( name = "DT_DIGITA_NOTA_FIM", length = 23 )
   public Date getDtDigitaNotaFim() {
      return this.dtDigitaNotaFim;
   }

   /**
    * Atualiza dtDigitaNotaFim.
    * 
    * @param dtDigitaNotaFim the dtDigitaNotaFim to set
    */
   public void setDtDigitaNotaFim( Date dtDigitaNotaFim ) {
      this.dtDigitaNotaFim = dtDigitaNotaFim;
   }

   /**
    * Retorna dtLancFaltaInicio.
    * 
    * @return the dtLancFaltaInicio
    */
   @Temporal( TemporalType.TIMESTAMP )
   @Column( name = "DT_LANC_FALTA_INICIO", length = 23 )
   public Date getDtLancFaltaInicio() {
      return this.dtLancFaltaInicio;
   }

   /**
    * Atualiza dtLancFaltaInicio.
    * 
    * @param dtLancFaltaInicio the dtLancFaltaInicio to set
    */
   public void setDtLancFaltaInicio( Date dtLancFaltaInicio ) {
      this.dtLancFaltaInicio = dtLancFaltaInicio;
   }

   /**
    * Retorna dtLancFaltaFim.
    * 
    * @return the dtLancFaltaFim
    */
   @Temporal( TemporalType.TIMESTAMP )
   @Column( name = "DT_LANC_FALTA_FIM", length = 23 )
   public Date getDtLancFaltaFim() {
      return this.dtLancFaltaFim;
   }

   /**
    * Atualiza dtLancFaltaFim.
    * 
    * @param dtLancFaltaFim the dtLancFaltaFim to set
    */
   public void setDtLancFaltaFim( Date dtLancFaltaFim ) {
      this.dtLancFaltaFim = dtLancFaltaFim;
   }

}
