package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/** Um aviso de servico para um aluno, equivalente a tabela LY_AVISO_SERVICO.
*/
@Entity
@Table(name="LY_AVISO_SERVICO")
public class AvisoServico  implements Serializable
{
   // Propriedade de serializacao.
   private static final long serialVersionUID = 1L;

   // Atributos da classe.
   private long aviso;           // Chave primaria.
   private Aluno aluno;          // Propriedade de aluno que possui este aviso.
   private Date dtini;           // Data inicial do aviso.
   private Date dtfim;           // Data final do aviso.
   private String mensagem;      // Mensagem do aviso.
   private String usuario;       // Usuario associado a este aviso.

   /// CONSTRUTORES ///
   public AvisoServico() {
   }

   /**
    * Sets only the columns mapped as not null (AVISO, ALUNO, DTINI). DTFIM, MENSAGEM and USUARIO
    * stay null until their setters are called.
    */
   public AvisoServico(long aviso, Aluno aluno, Date dtini) {
      this.aviso = aviso;
      this.aluno = aluno;
      this.dtini = dtini;
   }

   public AvisoServico(long aviso, Aluno aluno, Date dtini, Date dtfim, String mensagem, String usuario)
   {
      this.aviso = aviso;
      this.aluno = aluno;
      this.dtini = dtini;
      this.dtfim = dtfim;
      this.mensagem = mensagem;
      this.usuario = usuario;
   }

   /// RECUPERA OS ATRIBUTOS ///
   @Id
   @Column(name="AVISO", unique=true, nullable=false, precision=10, scale=0)
   public long getAviso() {
      return this.aviso;
   }

   // Nao ha geracao de chave primaria, por isto quem chama deve fornecer
   // esta chave.
   public void setAviso(long serial) {
      aviso = serial;
   }

   /**
    * ALUNO is declared not null, so an aluno must be set before the aviso is persisted.
    */
   @ManyToOne(fetch=FetchType.LAZY)
   @JoinColumn(name="ALUNO", nullable=false)
   public Aluno getAluno() {
      return this.aluno;
   }

   public void setAluno(Aluno aluno) {
      this.aluno = aluno;
   }

   /**
    * TIMESTAMP keeps the time of day as well as the date. Length 23 fits "yyyy-MM-dd HH:mm:ss.SSS"
    * (10 + 1 + 8 + 1 + 3 = 23 characters).
    */
   @Temporal(TemporalType.TIMESTAMP)
   @Column(name="DTINI", nullable=false, length=23)
   public Date getDtini() {
      return this.dtini;
   }

   public void setDtini(Date dtini) {
      this.dtini = dtini;
   }

   /**
    * Unlike DTINI, DTFIM may be null.
    */
   @Temporal(TemporalType.TIMESTAMP)
   @Column(name="DTFIM", length=23)
   public Date getDtfim() {
      return this.dtfim;
   }

   public void setDtfim(Date dtfim) {
      this.dtfim = dtfim;
   }

   /**
    * The column holds up to 2000 characters, and nothing here shortens a longer message.
    */
   @Column(name="MENSAGEM", length=2000)
   public String getMensagem() {
      return this.mensagem;
   }

   public void setMensagem(String mensagem) {
      this.mensagem = mensagem;
   }

   @Column(name="USUARIO", length=20)
   public String getUsuario() {
      return this.usuario;
   }

   public void setUsuario(String usuario) {
      this.usuario = usuario;
   }
}

// vim: ft=java sw=3 ts=3 et
