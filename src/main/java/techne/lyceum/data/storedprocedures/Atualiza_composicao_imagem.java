/*
 * Runs the ATUALIZA_COMPOSICAO_IMAGEM database procedure with seven positional parameters taken
 * from a Params holder, and reads one value back. The first six values are sent as input. The
 * seventh, p_mensagem, is sent in and also registered as an output. After the call, execute writes
 * the procedure's reply into the same Params object, so the caller reads the result from the
 * object it passed in. SQL failures reach the caller as TechneApplicationException.
 */
package techne.lyceum.data.storedprocedures;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class Atualiza_composicao_imagem {
  public static class Params {
    /* Propriedades */
    private java.lang.String p_aluno;
    private java.lang.String p_disciplina;
    private java.lang.String p_turma;
    private java.math.BigDecimal p_ano;
    private java.math.BigDecimal p_semestre;
    private java.lang.String p_contexto;
    /**
     * Holds text in both directions: it is sent as parameter 7 and replaced by the procedure's
     * output once execute returns.
     */
    private java.lang.String p_mensagem;
    /* Getters e Setters */
    public java.lang.String getP_aluno() { return this.p_aluno; }
    public void setP_aluno(java.lang.String p_aluno) { this.p_aluno = p_aluno; }
    public java.lang.String getP_disciplina() { return this.p_disciplina; }
    public void setP_disciplina(java.lang.String p_disciplina) { this.p_disciplina = p_disciplina; }
    public java.lang.String getP_turma() { return this.p_turma; }
    public void setP_turma(java.lang.String p_turma) { this.p_turma = p_turma; }
    public java.math.BigDecimal getP_ano() { return this.p_ano; }
    public void setP_ano(java.math.BigDecimal p_ano) { this.p_ano = p_ano; }
    public java.math.BigDecimal getP_semestre() { return this.p_semestre; }
    public void setP_semestre(java.math.BigDecimal p_semestre) { this.p_semestre = p_semestre; }
    public java.lang.String getP_contexto() { return this.p_contexto; }
    public void setP_contexto(java.lang.String p_contexto) { this.p_contexto = p_contexto; }
    public java.lang.String getP_mensagem() { return this.p_mensagem; }
    public void setP_mensagem(java.lang.String p_mensagem) { this.p_mensagem = p_mensagem; }
    @Override
    public String toString() {
      String lineSeparator = System.getProperty("line.separator");
      StringBuffer buffer = new StringBuffer(lineSeparator);
      buffer.append("|---------");
      buffer.append(this.getClass());
      buffer.append("---------|");
      buffer.append(lineSeparator);
      java.lang.reflect.Method[] methods = this.getClass().getMethods();
      java.lang.reflect.Field[] fields = this.getClass().getDeclaredFields();
      if (fields != null && fields.length > 0) {
        java.lang.reflect.Field field = null;
        for( int i=0; i<fields.length; i++) {
          field = fields[i];
          // The fields are private, so access is opened before field.get; if reading still fails,
          // a single space is printed instead.
          field.setAccessible(true);
          buffer.append(field.getName());
          buffer.append(" = ");
          try {
            buffer.append(field.get(this));
          } catch (Exception e) {
            buffer.append(" ");
          }
          buffer.append(lineSeparator);
        }
      }
      return buffer.toString();
    }
  }

  public static void execute(Repositorio rep, Params pars) {
    Validacoes.validarCampoObrigatorio(rep, "Repositório");
    Validacoes.validarCampoObrigatorio(pars, "Params");
    java.sql.CallableStatement stmt = null;
    try {
      // Setter and registration positions below must match the procedure's parameter order,
      // because binding is by index only.
      stmt = rep.createStoredProcedure("{call ATUALIZA_COMPOSICAO_IMAGEM(?,?,?,?,?,?,?)}");
      stmt.setString(1, pars.getP_aluno());
      stmt.setString(2, pars.getP_disciplina());
      stmt.setString(3, pars.getP_turma());
      // Year and semester are rounded to whole numbers, e.g. 2024.6 becomes 2025 and 1.5 becomes
      // 2; a null goes as SQL NULL.
      stmt.setBigDecimal(4, pars.getP_ano()==null?null:pars.getP_ano().setScale(0, java.math.RoundingMode.HALF_UP));
      stmt.setBigDecimal(5, pars.getP_semestre()==null?null:pars.getP_semestre().setScale(0, java.math.RoundingMode.HALF_UP));
      stmt.setString(6, pars.getP_contexto());
      stmt.setString(7, pars.getP_mensagem());
      // Registering position 7 as VARCHAR after setting it turns it into an in/out parameter, so
      // the value set above is sent and a reply can be read back.
      stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
      stmt.execute();
      // Output values can only be read after execute; this overwrites the caller's p_mensagem,
      // even with null if the procedure returns none.
      pars.setP_mensagem(stmt.getString(7));
      stmt.close();
    } catch (java.sql.SQLException e) {
      // Whatever the error code, the SQLException becomes a TechneApplicationException with just
      // the driver's message, and p_mensagem keeps its input value.
      if (e.getErrorCode() > 50000) {
        throw new TechneApplicationException(e.getMessage());
      } else {
        throw new TechneApplicationException(e.getMessage());
      }
    } finally {
      // This also runs on success after the earlier close; JDBC treats a second close as a no-op,
      // and a close failure is rethrown with its cause.
      if (stmt != null) {
        try {
          stmt.close();
        } catch (java.sql.SQLException e) {
          throw new TechneApplicationException(e.getMessage(), e);
        }
      }
    }
  }

}
