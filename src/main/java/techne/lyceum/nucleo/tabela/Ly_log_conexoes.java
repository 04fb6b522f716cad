/*
 * Maps one LY_LOG_CONEXOES row per sessao, recording an aluno with login and logout times. Its
 * getters and setters use the keyed storage inherited from Entidade. The database generates the
 * sessao key, and getPK simply returns it.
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
@Table(name = "LY_LOG_CONEXOES")
public class Ly_log_conexoes
      extends Entidade implements Serializable {
   private static final long serialVersionUID = 1L;

   @Id
   @GeneratedValue(strategy = GenerationType.IDENTITY)
   @Column(name = "SESSAO", nullable = false, precision = 15, scale = 0)
   @Digits(integer = 15, fraction = 0)
   public Long getSessao() {
      return super.getLong("sessao");
   }

   public void setSessao(Long sessao) {
      super.put("sessao", sessao);
   }

   @Column(name = "ALUNO", nullable = false, length = 20)
   @NotNull
   @Size(max = 20, message = "deve ter no máximo {max} caracteres")
   public String getAluno() {
      return super.getString("aluno");
   }

   public void setAluno(String aluno) {
      super.put("aluno", aluno);
   }

   @Column(name = "DT_LOGIN", nullable = false, length = 23)
   @NotNull
   public Date getDt_login() {
      return super.getDate("dt_login");
   }

   public void setDt_login(Date dt_login) {
      super.put("dt_login", dt_login);
   }

   @Column(name = "DT_LOGOUT", length = 23)
   public Date getDt_logout() {
      return super.getDate("dt_logout");
   }

   public void setDt_logout(Date dt_logout) {
      super.put("dt_logout", dt_logout);
   }

   @Transient
   public Serializable getPK() {
      return getSessao();
   }
}
