/*
 * Validates rows of table LY_AVAL_DESCRITIVA and runs optional stored procedures for them, as an
 * abstract base over ServicoDAO typed to Ly_aval_descritiva. validarCampos runs the required-field
 * and length checks for insertion, removal or alteration. validarPrimaryKey checks the key against
 * the repository, and validarReferencias blocks removal while LY_DOC_AVAL_DESCRITIVA still holds
 * the same chave. Every failure is raised as a LyceumException whose text comes from
 * getErrorMessage. The six execute methods call procedures named after the table, binding an error
 * slot at position 1 and then the nine columns in the order of getDefinicaoColunas; some write the
 * procedure's output back into the entity, and each returns null when its procedure does not
 * exist.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_aval_descritiva;

/**
 * getRepositorio and existeEP are not declared here, so they come from ServicoDAO or its
 * ancestors. This base supplies the table name, column metadata, checks and procedure calls for
 * that inherited machinery.
 */
public abstract class ServicoAvalDescritivaDAOBase extends ServicoDAO<Ly_aval_descritiva> {

  public ServicoAvalDescritivaDAOBase() {}

  /**
   * The same name is the suffix of every procedure name used by the execute methods below.
   */
  public String getTabela(){ return "LY_AVAL_DESCRITIVA"; }

  /**
   * Builds one DataMap per column, in table order, holding its name, type domain and size. The
   * sizes repeat the limits enforced in validarTamanhoCampos: 15 for CHAVE and GRADE_ID, 20 for
   * ALUNO, DISCIPLINA and TURMA, 4 for ANO, and 2 for SUBPERIODO and PERIODO. A size changed here
   * must be changed there too. The same order gives parameter positions 2 to 10 of the procedure
   * calls, and a new list is built on each call.
   */
  public List<DataMap> getDefinicaoColunas() {
    DataMap mapa;
    List<DataMap> listaColunas = new ArrayList<DataMap>();

    mapa = new DataMap();
    mapa.put("nomeColuna", "CHAVE");
    mapa.put("tipoColuna", "T_NUMERO_GRANDE");
    mapa.put("tamanhoColuna", 15);
    listaColunas.add(mapa);

    mapa = new DataMap();
    mapa.put("nomeColuna", "ALUNO");
    mapa.put("tipoColuna", "T_CODIGO");
    mapa.put("tamanhoColuna", 20);
    listaColunas.add(mapa);

    mapa = new DataMap();
    mapa.put("nomeColuna", "GRADE_ID");
    mapa.put("tipoColuna", "T_NUMERO_GRANDE");
    mapa.put("tamanhoColuna", 15);
    listaColunas.add(mapa);

    mapa = new DataMap();
    mapa.put("nomeColuna", "AVALIACAO");
    mapa.put("tipoColuna", "text");
    // AVALIACAO is typed as text with size Integer.MAX_VALUE, which matches its binding and
    // reading as LONGVARCHAR in the procedure calls.
    mapa.put("tamanhoColuna", Integer.MAX_VALUE);
    listaColunas.add(mapa);

    mapa = new DataMap();
    mapa.put("nomeColuna", "SUBPERIODO");
    mapa.put("tipoColuna", "T_SEMESTRE2");
    mapa.put("tamanhoColuna", 2);
    listaColunas.add(mapa);

    mapa = new DataMap();
    mapa.put("nomeColuna", "DISCIPLINA");
    mapa.put("tipoColuna", "T_CODIGO");
    mapa.put("tamanhoColuna", 20);
    listaColunas.add(mapa);

    mapa = new DataMap();
    mapa.put("nomeColuna", "TURMA");
    mapa.put("tipoColuna", "T_CODIGO");
    mapa.put("tamanhoColuna", 20);
    listaColunas.add(mapa);

    mapa = new DataMap();
    mapa.put("nomeColuna", "ANO");
    mapa.put("tipoColuna", "T_ANO");
    mapa.put("tamanhoColuna", 4);
    listaColunas.add(mapa);

    mapa = new DataMap();
    mapa.put("nomeColuna", "PERIODO");
    mapa.put("tipoColuna", "T_SEMESTRE2");
    mapa.put("tamanhoColuna", 2);
    listaColunas.add(mapa);

    return(listaColunas);
  }


  /**
   * Turns a message key into display text. For each of the fifteen known keys it asks
   * MensagemLyceum for the text. When the lookup returns the key itself, the built-in Portuguese
   * sentence is used instead. A null key throws NullPointerException at the first equals.
   */
  public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ly_aval_descritiva.cadastro.campo.chave.nao.informado")) {
	       // Example: if MensagemLyceum.get hands back this same key string, the result is "Campo
	       // chave não informado."; if it returns any other text, that text is the result. In that
	       // second case get is called twice.
	       if (chave.equals(MensagemLyceum.get(chave)))
	     		chave = "Campo chave não informado.";
	     	else
	     		chave = MensagemLyceum.get(chave);
		}

		else if (chave.equals("lyceum.ly_aval_descritiva.cadastro.tamanho.campo.chave.nao.permitido")) {
     	  if (chave.equals(MensagemLyceum.get(chave)))
     		  chave = "Tamanho do campo chave não permitido.";
     	  else
     		  chave = MensagemLyceum.get(chave);
	    }

	    else if (chave.equals("lyceum.ly_aval_descritiva.cadastro.campo.aluno.nao.informado")) {
	       if (chave.equals(MensagemLyceum.get(chave)))
	     		chave = "Campo aluno não informado.";
	     	else
	     		chave = MensagemLyceum.get(chave);
		}

		else if (chave.equals("lyceum.ly_aval_descritiva.cadastro.tamanho.campo.aluno.nao.permitido")) {
     	  if (chave.equals(MensagemLyceum.get(chave)))
     		  chave = "Tamanho do campo aluno não permitido.";
     	  else
     		  chave = MensagemLyceum.get(chave);
	    }

	    else if (chave.equals("lyceum.ly_aval_descritiva.cadastro.tamanho.campo.grade_id.nao.permitido")) {
     	  if (chave.equals(MensagemLyceum.get(chave)))
     		  chave = "Tamanho do campo grade_id não permitido.";
     	  else
     		  chave = MensagemLyceum.get(chave);
	    }

	    else if (chave.equals("lyceum.ly_aval_descritiva.cadastro.tamanho.campo.avaliacao.nao.permitido")) {
     	  if (chave.equals(MensagemLyceum.get(chave)))
     		  chave = "Tamanho do campo avaliacao não permitido.";
     	  else
     		  chave = MensagemLyceum.get(chave);
	    }

	    else if (chave.equals("lyceum.ly_aval_descritiva.cadastro.tamanho.campo.subperiodo.nao.permitido")) {
     	  if (chave.equals(MensagemLyceum.get(chave)))
     		  chave = "Tamanho do campo subperiodo não permitido.";
     	  else
     		  chave = MensagemLyceum.get(chave);
	    }

	    else if (chave.equals("lyceum.ly_aval_descritiva.cadastro.tamanho.campo.disciplina.nao.permitido")) {
     	  if (chave.equals(MensagemLyceum.get(chave)))
     		  chave = "Tamanho do campo disciplina não permitido.";
     	  else
     		  chave = MensagemLyceum.get(chave);
	    }

	    else if (chave.equals("lyceum.ly_aval_descritiva.cadastro.tamanho.campo.turma.nao.permitido")) {
     	  if (chave.equals(MensagemLyceum.get(chave)))
     		  chave = "Tamanho do campo turma não permitido.";
     	  else
     		  chave = MensagemLyceum.get(chave);
	    }

	    else if (chave.equals("lyceum.ly_aval_descritiva.cadastro.tamanho.campo.ano.nao.permitido")) {
     	  if (chave.equals(MensagemLyceum.get(chave)))
     		  chave = "Tamanho do campo ano não permitido.";
     	  else
     		  chave = MensagemLyceum.get(chave);
	    }

	    else if (chave.equals("lyceum.ly_aval_descritiva.cadastro.tamanho.campo.periodo.nao.permitido")) {
     	  if (chave.equals(MensagemLyceum.get(chave)))
     		  chave = "Tamanho do campo periodo não permitido.";
     	  else
     		  chave = MensagemLyceum.get(chave);
	    }

		else if (chave.equals("lyceum.ly_aval_descritiva.cadastro.avaldescritiva.nao.cadastrado")) {
		   if (chave.equals(MensagemLyceum.get(chave)))
			   chave = "AvalDescritiva não cadastrado.";
		   else
			   chave = MensagemLyceum.get(chave);
		}

		else if (chave.equals("lyceum.ly_aval_descritiva.cadastro.avaldescritiva.ja.cadastrado")) {
		   if (chave.equals(MensagemLyceum.get(chave)))
			   chave = "AvalDescritiva já cadastrado.";
		   else
			   chave = MensagemLyceum.get(chave);
		}

		else if (chave.equals("lyceum.ly_aval_descritiva.cadastro.remocao.nao.permitida.existe.avaldescritiva.associado.a.docavaldescritiva")) {
		   if (chave.equals(MensagemLyceum.get(chave)))
			   chave = "Remoção não permitida: existe AvalDescritiva associado a DocAvalDescritiva.";
		   else
			   chave = MensagemLyceum.get(chave);
		}

		else if (chave.equals("lyceum.ly_aval_descritiva.cadastro.alteracao.nao.permitida.existe.avaldescritiva.associado.a.docavaldescritiva")) {
		   if (chave.equals(MensagemLyceum.get(chave)))
			   chave = "Alteração não permitida: existe AvalDescritiva associado a DocAvalDescritiva.";
		   else
			   chave = MensagemLyceum.get(chave);
		}

		// A key that matched no branch comes back unchanged. Callers pass the result straight to
		// LyceumException, so an unmatched key reaches the user as the raw key text.
		return chave;
	}

  /**
   * Checks the required columns. chave is checked only when validaIdentity is true, while aluno is
   * checked on every call. Validacoes.ehNullOuVazio decides what counts as missing. When both are
   * missing, the chave error is the one raised.
   */
  protected void validarNull(Ly_aval_descritiva entidade, boolean validaIdentity) {

    if (Validacoes.ehNullOuVazio(entidade.getChave()) && validaIdentity) {
      throw new LyceumException(getErrorMessage("lyceum.ly_aval_descritiva.cadastro.campo.chave.nao.informado"));
    }

    if (Validacoes.ehNullOuVazio(entidade.getAluno())) {
      throw new LyceumException(getErrorMessage("lyceum.ly_aval_descritiva.cadastro.campo.aluno.nao.informado"));
    }

  }

  /**
   * Rejects values longer than the sizes in getDefinicaoColunas. Numeric columns are measured by
   * the length of their decimal string, null columns are skipped, and the first failing column in
   * this order is the one reported.
   */
  protected void validarTamanhoCampos(Ly_aval_descritiva entidade) {

    // A chave of 1234567890123456 has 16 characters and fails, while 999999999999999 has 15 and
    // passes. A minus sign counts as one character.
    if (entidade.getChave() != null && entidade.getChave().toString().length() > 15) {
      throw new LyceumException(getErrorMessage("lyceum.ly_aval_descritiva.cadastro.tamanho.campo.chave.nao.permitido"));
    }

    if (entidade.getAluno() != null && entidade.getAluno().length() > 20) {
      throw new LyceumException(getErrorMessage("lyceum.ly_aval_descritiva.cadastro.tamanho.campo.aluno.nao.permitido"));
    }

    if (entidade.getGrade_id() != null && entidade.getGrade_id().toString().length() > 15) {
      throw new LyceumException(getErrorMessage("lyceum.ly_aval_descritiva.cadastro.tamanho.campo.grade_id.nao.permitido"));
    }

    if (entidade.getAvaliacao() != null && entidade.getAvaliacao().length() > Integer.MAX_VALUE) {
      throw new LyceumException(getErrorMessage("lyceum.ly_aval_descritiva.cadastro.tamanho.campo.avaliacao.nao.permitido"));
    }

    // SUBPERIODO is compared by string length: 12 passes, 100 has three characters and fails, and
    // -5 has two and passes. PERIODO below follows the same rule.
    if (entidade.getSubperiodo() != null && entidade.getSubperiodo().toString().length() > 2) {
      throw new LyceumException(getErrorMessage("lyceum.ly_aval_descritiva.cadastro.tamanho.campo.subperiodo.nao.permitido"));
    }

    if (entidade.getDisciplina() != null && entidade.getDisciplina().length() > 20) {
      throw new LyceumException(getErrorMessage("lyceum.ly_aval_descritiva.cadastro.tamanho.campo.disciplina.nao.permitido"));
    }

    if (entidade.getTurma() != null && entidade.getTurma().length() > 20) {
      throw new LyceumException(getErrorMessage("lyceum.ly_aval_descritiva.cadastro.tamanho.campo.turma.nao.permitido"));
    }

    // ANO allows at most four characters, so 9999 passes and 12345 fails; -123 also fits in four.
    if (entidade.getAno() != null && entidade.getAno().toString().length() > 4) {
      throw new LyceumException(getErrorMessage("lyceum.ly_aval_descritiva.cadastro.tamanho.campo.ano.nao.permitido"));
    }

    if (entidade.getPeriodo() != null && entidade.getPeriodo().toString().length() > 2) {
      throw new LyceumException(getErrorMessage("lyceum.ly_aval_descritiva.cadastro.tamanho.campo.periodo.nao.permitido"));
    }

  }

  /**
   * Chooses the checks by operation. Insertion checks only the new entity and skips the chave
   * requirement, and removal checks only the old entity. Alteration checks both with chave
   * required, the new one first, so when both are invalid the new entity's error is raised. Any
   * other operacao value passes without checks.
   */
  protected void validarCampos(Ly_aval_descritiva entidadeVelha, Ly_aval_descritiva entidadeNova, OperacaoDAO operacao) {

    if (operacao == OperacaoDAO.INSERCAO) {
       validarNull(entidadeNova, false);
       validarTamanhoCampos(entidadeNova);
     }
     else if (operacao == OperacaoDAO.REMOCAO) {
       validarNull(entidadeVelha, true);
       validarTamanhoCampos(entidadeVelha);
     }
     else if (operacao == OperacaoDAO.ALTERACAO) {
       validarNull(entidadeNova, true);
       validarTamanhoCampos(entidadeNova);
       validarNull(entidadeVelha, true);
       validarTamanhoCampos(entidadeVelha);
     }
  }

  /**
   * Removal needs a non-null PK on the old entity that the repository confirms exists. Alteration
   * checks existence only when the new entity has a PK, so a null PK passes here. Insertion is not
   * checked, and both failures use the not-registered message.
   */
  protected void validarPrimaryKey(Ly_aval_descritiva entidadeVelha, Ly_aval_descritiva entidadeNova, OperacaoDAO operacao) {

    if (operacao == OperacaoDAO.REMOCAO) {
      // getPK is tested for null first, so a missing key reports not-registered without calling
      // existePK.
      if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_aval_descritiva.class)) {
        throw new LyceumException(getErrorMessage("lyceum.ly_aval_descritiva.cadastro.avaldescritiva.nao.cadastrado"));
      }
    }
    else if (operacao == OperacaoDAO.ALTERACAO) {
      if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_aval_descritiva.class)) {
        throw new LyceumException(getErrorMessage("lyceum.ly_aval_descritiva.cadastro.avaldescritiva.nao.cadastrado"));
      }
    }
  }

  /**
   * Only removal is checked: it looks for any LY_DOC_AVAL_DESCRITIVA row with the same chave as
   * the entity being removed. The error key is built from the lowercased operation text, which has
   * to read "remocao" to hit the matching branch in getErrorMessage; otherwise the raw key is
   * shown.
   */
  protected void validarReferenceFkDocAvalDescrAvalDescr(Ly_aval_descritiva entidadeVelha, Ly_aval_descritiva entidadeNova, OperacaoDAO operacao) {

    if (operacao == OperacaoDAO.REMOCAO) {
      // SELECT DISTINCT 1 returns at most one row, and existeRegistroSql is used only to learn
      // whether any row exists.
      String query = " SELECT DISTINCT 1 FROM LY_DOC_AVAL_DESCRITIVA WHERE  LY_DOC_AVAL_DESCRITIVA.CHAVE = :chave ";
	  
      Map<String,Object> params = new HashMap<String,Object>();
      // The old entity's chave fills the named :chave placeholder, so a null chave is sent as a
      // null parameter.
      params.put("chave", entidadeVelha.getChave());
       
      if (getRepositorio().existeRegistroSql(query.toString(), params)) {
        throw new LyceumException(getErrorMessage("lyceum.ly_aval_descritiva.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.avaldescritiva.associado.a.docavaldescritiva"));
      }
    }
  }

  /**
   * Runs only the LY_DOC_AVAL_DESCRITIVA reference check, passing all three arguments through
   * unchanged.
   */
  protected void validarReferencias(Ly_aval_descritiva entidadeVelha, Ly_aval_descritiva entidadeNova, OperacaoDAO operacao) {
    validarReferenceFkDocAvalDescrAvalDescr(entidadeVelha, entidadeNova, operacao);
  }
  
  /**
   * Calls a_APrI_LY_AVAL_DESCRITIVA and returns the text the procedure leaves in position 1, which
   * may be null. Positions 2 to 10 carry the nine columns and are all registered as outputs. After
   * execution every column of entidade is overwritten with what the procedure returned.
   */
  protected String executePrI(Ly_aval_descritiva entidade) {
    // Returning null when existeEP reports no such procedure makes the call optional; the entity
    // is then left untouched.
    if (!existeEP("a_APrI_LY_AVAL_DESCRITIVA")) {
      return null;
    }

    // The connection comes from the repository and is not closed here; try-with-resources closes
    // only the statement.
    Connection conn = getRepositorio().getConnection();
    String erro = "";

    // The ten placeholders must match the procedure's parameter count. Adding a column means
    // changing the placeholders, the bindings, the output registrations and the copy-back
    // together.
    try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_AVAL_DESCRITIVA(?,?,?,?,?,?,?,?,?,?)}")) {


      // Position 1 is an in/out error slot that goes in as null and is read back after execution.
      stmt.setString(1, null);
      // Numeric columns are sent as BigDecimal built from longValue for CHAVE and GRADE_ID,
      // byteValue for SUBPERIODO and PERIODO, and shortValue for ANO. A null column is bound as
      // SQL NULL.
      stmt.setBigDecimal(2,     entidade.getChave() != null ? new BigDecimal(entidade.getChave().longValue()) : null );
      stmt.setString(3,         entidade.getAluno() );
      stmt.setBigDecimal(4,     entidade.getGrade_id() != null ? new BigDecimal(entidade.getGrade_id().longValue()) : null );
      stmt.setString(5,         entidade.getAvaliacao() );
      stmt.setBigDecimal(6,     entidade.getSubperiodo() != null ? new BigDecimal(entidade.getSubperiodo().byteValue()) : null );
      stmt.setString(7,         entidade.getDisciplina() );
      stmt.setString(8,         entidade.getTurma() );
      stmt.setBigDecimal(9,     entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null );
      stmt.setBigDecimal(10,    entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo().byteValue()) : null );

      // Registering every position as output lets the procedure hand back changed values. The SQL
      // types follow the column domains, with LONGVARCHAR for the text column AVALIACAO.
      stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(5, java.sql.Types.LONGVARCHAR);
      stmt.registerOutParameter(6, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(9, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(10, java.sql.Types.NUMERIC);

      stmt.execute();

      erro = stmt.getString(1);
      // getLong returns 0 for SQL NULL, so a null chave comes back as 0; the other numeric columns
      // and the string columns keep null.
      entidade.setChave(stmt.getLong(2));
      entidade.setAluno(stmt.getString(3));
      // The getObject test keeps these columns null in the entity rather than storing 0.
      entidade.setGrade_id(stmt.getObject(4) == null ? null : stmt.getLong(4));
      entidade.setAvaliacao(stmt.getString(5));
      entidade.setSubperiodo(stmt.getObject(6) == null ? null : stmt.getByte(6));
      entidade.setDisciplina(stmt.getString(7));
      entidade.setTurma(stmt.getString(8));
      entidade.setAno(stmt.getObject(9) == null ? null : stmt.getShort(9));
      entidade.setPeriodo(stmt.getObject(10) == null ? null : stmt.getByte(10));

      return erro;

    } catch (SQLException e) {
      // Every SQLException, whatever its error code, becomes a TechneApplicationException that
      // carries only the driver's message.
      if (e.getErrorCode() > 50000)
        throw new TechneApplicationException(e.getMessage());

      throw new TechneApplicationException(e.getMessage());
    }
  }



  /**
   * Binds the same ten values as executePrI, but only the error slot is registered as output.
   * entidade is left as passed and only the error text comes back, or null when the procedure is
   * missing.
   */
  protected String executePoI(Ly_aval_descritiva entidade) {
    if (!existeEP("a_APoI_LY_AVAL_DESCRITIVA")) {
      return null;
    }

    Connection conn = getRepositorio().getConnection();
    String erro = "";

    try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_AVAL_DESCRITIVA(?,?,?,?,?,?,?,?,?,?)}")) {


      stmt.setString(1, null);
      stmt.setBigDecimal(2,     entidade.getChave() != null ? new BigDecimal(entidade.getChave().longValue()) : null );
      stmt.setString(3,         entidade.getAluno() );
      stmt.setBigDecimal(4,     entidade.getGrade_id() != null ? new BigDecimal(entidade.getGrade_id().longValue()) : null );
      stmt.setString(5,         entidade.getAvaliacao() );
      stmt.setBigDecimal(6,     entidade.getSubperiodo() != null ? new BigDecimal(entidade.getSubperiodo().byteValue()) : null );
      stmt.setString(7,         entidade.getDisciplina() );
      stmt.setString(8,         entidade.getTurma() );
      stmt.setBigDecimal(9,     entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null );
      stmt.setBigDecimal(10,    entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo().byteValue()) : null );

      stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

      stmt.execute();

      erro = stmt.getString(1);

      return erro;

    } catch (SQLException e) {
      if (e.getErrorCode() > 50000)
        throw new TechneApplicationException(e.getMessage());

      throw new TechneApplicationException(e.getMessage());
    }
  }

  /**
   * The method takes the new entity first, but the procedure receives the old row in positions 2
   * to 10 and the new row in 11 to 19. Only the error slot and positions 11 to 19 are outputs. The
   * procedure may therefore rewrite entidadeNova, while entidadeVelha is sent as plain input and
   * never changed.
   */
  protected String executePrU(Ly_aval_descritiva entidadeNova, Ly_aval_descritiva entidadeVelha) {
    if (!existeEP("a_APrU_LY_AVAL_DESCRITIVA")) {
      return null;
    }

    Connection conn = getRepositorio().getConnection();
    String erro = "";

    // Nineteen placeholders: the error slot plus two copies of the nine columns.
    try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_AVAL_DESCRITIVA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {


      stmt.setString(1, null);
      stmt.setBigDecimal(2,     entidadeVelha.getChave() != null ? new BigDecimal(entidadeVelha.getChave().longValue()) : null );
      stmt.setString(3,         entidadeVelha.getAluno() );
      stmt.setBigDecimal(4,     entidadeVelha.getGrade_id() != null ? new BigDecimal(entidadeVelha.getGrade_id().longValue()) : null );
      stmt.setString(5,         entidadeVelha.getAvaliacao() );
      stmt.setBigDecimal(6,     entidadeVelha.getSubperiodo() != null ? new BigDecimal(entidadeVelha.getSubperiodo().byteValue()) : null );
      stmt.setString(7,         entidadeVelha.getDisciplina() );
      stmt.setString(8,         entidadeVelha.getTurma() );
      stmt.setBigDecimal(9,     entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno().shortValue()) : null );
      stmt.setBigDecimal(10,    entidadeVelha.getPeriodo() != null ? new BigDecimal(entidadeVelha.getPeriodo().byteValue()) : null );
      // The new values start here; these positions are also registered as outputs below, so they
      // are in/out.
      stmt.setBigDecimal(11,    entidadeNova.getChave() != null ? new BigDecimal(entidadeNova.getChave().longValue()) : null );
      stmt.setString(12,        entidadeNova.getAluno() );
      stmt.setBigDecimal(13,    entidadeNova.getGrade_id() != null ? new BigDecimal(entidadeNova.getGrade_id().longValue()) : null );
      stmt.setString(14,        entidadeNova.getAvaliacao() );
      stmt.setBigDecimal(15,    entidadeNova.getSubperiodo() != null ? new BigDecimal(entidadeNova.getSubperiodo().byteValue()) : null );
      stmt.setString(16,        entidadeNova.getDisciplina() );
      stmt.setString(17,        entidadeNova.getTurma() );
      stmt.setBigDecimal(18,    entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno().shortValue()) : null );
      stmt.setBigDecimal(19,    entidadeNova.getPeriodo() != null ? new BigDecimal(entidadeNova.getPeriodo().byteValue()) : null );

      stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
      // Positions 2 to 10 are not registered, so the old row cannot be read back.
      stmt.registerOutParameter(11, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(13, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(14, java.sql.Types.LONGVARCHAR);
      stmt.registerOutParameter(15, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(16, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(17, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(18, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(19, java.sql.Types.NUMERIC);

      stmt.execute();

      erro = stmt.getString(1);

      // As in executePrI, a SQL NULL chave is stored as 0 and the other numeric columns keep null.
      entidadeNova.setChave(stmt.getLong(11));
      entidadeNova.setAluno(stmt.getString(12));
      entidadeNova.setGrade_id(stmt.getObject(13) == null ? null : stmt.getLong(13));
      entidadeNova.setAvaliacao(stmt.getString(14));
      entidadeNova.setSubperiodo(stmt.getObject(15) == null ? null : stmt.getByte(15));
      entidadeNova.setDisciplina(stmt.getString(16));
      entidadeNova.setTurma(stmt.getString(17));
      entidadeNova.setAno(stmt.getObject(18) == null ? null : stmt.getShort(18));
      entidadeNova.setPeriodo(stmt.getObject(19) == null ? null : stmt.getByte(19));

      return erro;

    } catch (SQLException e) {
      if (e.getErrorCode() > 50000)
        throw new TechneApplicationException(e.getMessage());

      throw new TechneApplicationException(e.getMessage());
    }
  }

  /**
   * Sends the same nineteen values as executePrU, old row first, but reads back only the error
   * text, so neither entity is modified.
   */
  protected String executePoU(Ly_aval_descritiva entidadeNova, Ly_aval_descritiva entidadeVelha) {
    if (!existeEP("a_APoU_LY_AVAL_DESCRITIVA")) {
      return null;
    }

    Connection conn = getRepositorio().getConnection();
    String erro = "";

    try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_AVAL_DESCRITIVA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {


      stmt.setString(1, null);
      stmt.setBigDecimal(2,     entidadeVelha.getChave() != null ? new BigDecimal(entidadeVelha.getChave().longValue()) : null );
      stmt.setString(3,         entidadeVelha.getAluno() );
      stmt.setBigDecimal(4,     entidadeVelha.getGrade_id() != null ? new BigDecimal(entidadeVelha.getGrade_id().longValue()) : null );
      stmt.setString(5,         entidadeVelha.getAvaliacao() );
      stmt.setBigDecimal(6,     entidadeVelha.getSubperiodo() != null ? new BigDecimal(entidadeVelha.getSubperiodo().byteValue()) : null );
      stmt.setString(7,         entidadeVelha.getDisciplina() );
      stmt.setString(8,         entidadeVelha.getTurma() );
      stmt.setBigDecimal(9,     entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno().shortValue()) : null );
      stmt.setBigDecimal(10,    entidadeVelha.getPeriodo() != null ? new BigDecimal(entidadeVelha.getPeriodo().byteValue()) : null );
      stmt.setBigDecimal(11,    entidadeNova.getChave() != null ? new BigDecimal(entidadeNova.getChave().longValue()) : null );
      stmt.setString(12,        entidadeNova.getAluno() );
      stmt.setBigDecimal(13,    entidadeNova.getGrade_id() != null ? new BigDecimal(entidadeNova.getGrade_id().longValue()) : null );
      stmt.setString(14,        entidadeNova.getAvaliacao() );
      stmt.setBigDecimal(15,    entidadeNova.getSubperiodo() != null ? new BigDecimal(entidadeNova.getSubperiodo().byteValue()) : null );
      stmt.setString(16,        entidadeNova.getDisciplina() );
      stmt.setString(17,        entidadeNova.getTurma() );
      stmt.setBigDecimal(18,    entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno().shortValue()) : null );
      stmt.setBigDecimal(19,    entidadeNova.getPeriodo() != null ? new BigDecimal(entidadeNova.getPeriodo().byteValue()) : null );

      stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

      stmt.execute();

      erro = stmt.getString(1);


      return erro;

    } catch (SQLException e) {
      if (e.getErrorCode() > 50000)
        throw new TechneApplicationException(e.getMessage());

      throw new TechneApplicationException(e.getMessage());
    }
  }

  /**
   * Works like executePrI on the row being removed. Positions 2 to 10 are in/out and are copied
   * back into entidade after the call, with the same null handling: a SQL NULL chave becomes 0 and
   * the other numeric columns stay null.
   */
  protected String executePrD(Ly_aval_descritiva entidade) {
    if (!existeEP("a_APrD_LY_AVAL_DESCRITIVA")) {
      return null;
    }

    Connection conn = getRepositorio().getConnection();
    String erro = "";

    try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_AVAL_DESCRITIVA(?,?,?,?,?,?,?,?,?,?)}")) {


      stmt.setString(1, null);
      stmt.setBigDecimal(2,     entidade.getChave() != null ? new BigDecimal(entidade.getChave().longValue()) : null );
      stmt.setString(3,         entidade.getAluno() );
      stmt.setBigDecimal(4,     entidade.getGrade_id() != null ? new BigDecimal(entidade.getGrade_id().longValue()) : null );
      stmt.setString(5,         entidade.getAvaliacao() );
      stmt.setBigDecimal(6,     entidade.getSubperiodo() != null ? new BigDecimal(entidade.getSubperiodo().byteValue()) : null );
      stmt.setString(7,         entidade.getDisciplina() );
      stmt.setString(8,         entidade.getTurma() );
      stmt.setBigDecimal(9,     entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null );
      stmt.setBigDecimal(10,    entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo().byteValue()) : null );

      stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(5, java.sql.Types.LONGVARCHAR);
      stmt.registerOutParameter(6, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(9, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(10, java.sql.Types.NUMERIC);

      stmt.execute();

      erro = stmt.getString(1);

      entidade.setChave(stmt.getLong(2));
      entidade.setAluno(stmt.getString(3));
      entidade.setGrade_id(stmt.getObject(4) == null ? null : stmt.getLong(4));
      entidade.setAvaliacao(stmt.getString(5));
      entidade.setSubperiodo(stmt.getObject(6) == null ? null : stmt.getByte(6));
      entidade.setDisciplina(stmt.getString(7));
      entidade.setTurma(stmt.getString(8));
      entidade.setAno(stmt.getObject(9) == null ? null : stmt.getShort(9));
      entidade.setPeriodo(stmt.getObject(10) == null ? null : stmt.getByte(10));

      return erro;

    } catch (SQLException e) {
      if (e.getErrorCode() > 50000)
        throw new TechneApplicationException(e.getMessage());

      throw new TechneApplicationException(e.getMessage());
    }
  }

  /**
   * Binds the same ten parameters as executePrD but reads only the error slot, so entidade is not
   * changed.
   */
  protected String executePoD(Ly_aval_descritiva entidade) {
    if (!existeEP("a_APoD_LY_AVAL_DESCRITIVA")) {
      return null;
    }

    Connection conn = getRepositorio().getConnection();
    String erro = "";

    try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_AVAL_DESCRITIVA(?,?,?,?,?,?,?,?,?,?)}")) {


      stmt.setString(1, null);
      stmt.setBigDecimal(2,     entidade.getChave() != null ? new BigDecimal(entidade.getChave().longValue()) : null );
      stmt.setString(3,         entidade.getAluno() );
      stmt.setBigDecimal(4,     entidade.getGrade_id() != null ? new BigDecimal(entidade.getGrade_id().longValue()) : null );
      stmt.setString(5,         entidade.getAvaliacao() );
      stmt.setBigDecimal(6,     entidade.getSubperiodo() != null ? new BigDecimal(entidade.getSubperiodo().byteValue()) : null );
      stmt.setString(7,         entidade.getDisciplina() );
      stmt.setString(8,         entidade.getTurma() );
      stmt.setBigDecimal(9,     entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null );
      stmt.setBigDecimal(10,    entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo().byteValue()) : null );

      stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

      stmt.execute();

      erro = stmt.getString(1);

      return erro;

    } catch (SQLException e) {
      if (e.getErrorCode() > 50000)
        throw new TechneApplicationException(e.getMessage());

      throw new TechneApplicationException(e.getMessage());
    }
  }

}
