/*
 * Maps LY_SERVICO_VALIDACAO, a row that shares its primary key with one ServicoSecretaria in a
 * one-to-one link and holds two required text columns, SQL_VALIDA and MENS_ERRO. Neither
 * constructor sets the key; when the entity is persisted, the foreign generator reads it from the
 * servicoSecretaria property, so that property must be set first.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.OneToOne;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

@Entity
@Table(name = "LY_SERVICO_VALIDACAO")
public class ServicoValidacao implements Serializable
{

   private static final long serialVersionUID = 1L;
   private String servico;
   private ServicoSecretaria servicoSecretaria;
   private String sqlValida;
   private String mensErro;

   public ServicoValidacao()
   {
   }

   /**
    * Leaves servico unset; it is filled from servicoSecretaria when the entity is persisted.
    */
   public ServicoValidacao(ServicoSecretaria servicoSecretaria, String sqlValida, String mensErro)
   {
      this.servicoSecretaria = servicoSecretaria;
      this.sqlValida = sqlValida;
      this.mensErro = mensErro;
   }

   // The key is taken from the associated ServicoSecretaria
   @GenericGenerator(name = "generator", strategy = "foreign", parameters = @Parameter(name = "property", value = "servicoSecretaria"))
   @Id
   @GeneratedValue(generator = "generator")
   @Column(name = "SERVICO", unique = true, nullable = false, length = 20)
   public String getServico()
   {
      return this.servico;
   }

   public void setServico(String servico)
   {
      this.servico = servico;
   }

   /**
    * The join uses SERVICO, this entity's own key, so there is no separate foreign-key column;
    * ServicoSecretaria maps the other end with mappedBy.
    */
   @OneToOne(fetch = FetchType.LAZY)
   @PrimaryKeyJoinColumn
   public ServicoSecretaria getServicoSecretaria()
   {
      return this.servicoSecretaria;
   }

   public void setServicoSecretaria(ServicoSecretaria servicoSecretaria)
   {
      this.servicoSecretaria = servicoSecretaria;
   }

   /**
    * Required, up to 2000 characters.
    */
   @Column(name = "SQL_VALIDA", nullable = false, length = 2000)
   public String getSqlValida()
   {
      return this.sqlValida;
   }

   public void setSqlValida(String sqlValida)
   {
      this.sqlValida = sqlValida;
   }

   /**
    * Required, up to 500 characters.
    */
   @Column(name = "MENS_ERRO", nullable = false, length = 500)
   public String getMensErro()
   {
      return this.mensErro;
   }

   public void setMensErro(String mensErro)
   {
      this.mensErro = mensErro;
   }

}
