/*
 * Maps one LY_LOG_PROCESSOS row: a processo name, the data timestamp, the usuario and an optional
 * mensagem. Each is read and written through the keyed storage inherited from Entidade. The
 * database generates the id_log_processos key on insert, and getPK returns it.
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
@Table(name = "LY_LOG_PROCESSOS")
public class Ly_log_processos
      extends Entidade implements Serializable {
   private static final long serialVersionUID = 1L;

   @Id
   @GeneratedValue(strategy = GenerationType.IDENTITY)
   @Column(name = "ID_LOG_PROCESSOS", nullable = false, precision = 15, scale = 0)
   @Digits(integer = 15, fraction = 0)
   public Long getId_log_processos() {
      return super.getLong("id_log_processos");
   }

   public void setId_log_processos(Long id_log_processos) {
      super.put("id_log_processos", id_log_processos);
   }

   @Column(name = "PROCESSO", nullable = false, length = 50)
   @NotNull
   @Size(max = 50, message = "deve ter no máximo {max} caracteres")
   public String getProcesso() {
      return super.getString("processo");
   }

   public void setProcesso(String processo) {
      super.put("processo", processo);
   }

   @Column(name = "DATA", nullable = false, length = 23)
   @NotNull
   public Date getData() {
      return super.getDate("data");
   }

   public void setData(Date data) {
      super.put("data", data);
   }

   @Column(name = "USUARIO", nullable = false, length = 20)
   @NotNull
   @Size(max = 20, message = "deve ter no máximo {max} caracteres")
   public String getUsuario() {
      return super.getString("usuario");
   }

   public void setUsuario(String usuario) {
      super.put("usuario", usuario);
   }

   @Column(name = "MENSAGEM", length = 2000)
   @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
   public String getMensagem() {
      return super.getString("mensagem");
   }

   public void setMensagem(String mensagem) {
      super.put("mensagem", mensagem);
   }

   @Transient
   public Serializable getPK() {
      return getId_log_processos();
   }
}
