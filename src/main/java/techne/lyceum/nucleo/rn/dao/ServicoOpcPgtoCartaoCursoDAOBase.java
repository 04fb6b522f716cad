/*
 * Base data-access service for LY_OPC_PGTO_CARTAO_CURSO, whose rows are identified by the trio
 * opcao_pgto, unidade_ens and curso. It describes the three columns and checks an entity for each
 * operation (insertion, removal, alteration): required fields, field lengths, primary-key
 * existence, foreign keys to LY_CURSO and LY_OPC_PGTO_CARTAO_UNID, and rows in
 * LY_OPC_PGTO_CART_UNID_FIS that still refer to it. Every failed check throws LyceumException with
 * text from getErrorMessage. Around each write it can also call a stored procedure before and
 * after the change, but only when existeEP reports that the procedure exists. It returns the error
 * text the procedure gives back.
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
import techne.lyceum.nucleo.tabela.Ly_opc_pgto_cartao_curso;

/**
 * Abstract, so a concrete subclass is what gets instantiated. Everything here works only on the
 * three key columns and the ServicoDAO hooks it overrides.
 */
public abstract class ServicoOpcPgtoCartaoCursoDAOBase extends ServicoDAO<Ly_opc_pgto_cartao_curso>
{
  /**
   * Physical table name; the stored-procedure names below use it as their suffix.
   */
  public String getTabela()
  {
    return "LY_OPC_PGTO_CARTAO_CURSO";
  }
  /**
   * Builds a new list on each call with one descriptor per column, holding its name, type tag and
   * size. The sizes 10, 20 and 20 are the same limits that validarTamanhoCampos enforces.
   */
  public List<DataMap> getDefinicaoColunas()
  {
    List<DataMap> listaColunas = new ArrayList<>();

    DataMap opcao_pgto = new DataMap();
    opcao_pgto.put("nomeColuna", "OPCAO_PGTO");
    opcao_pgto.put("tipoColuna", "T_NUMERO");
    opcao_pgto.put("tamanhoColuna", 10);
    listaColunas.add(opcao_pgto);

    DataMap unidade_ens = new DataMap();
    unidade_ens.put("nomeColuna", "UNIDADE_ENS");
    unidade_ens.put("tipoColuna", "T_CODIGO");
    unidade_ens.put("tamanhoColuna", 20);
    listaColunas.add(unidade_ens);

    DataMap curso = new DataMap();
    curso.put("nomeColuna", "CURSO");
    curso.put("tipoColuna", "T_CODIGO");
    curso.put("tamanhoColuna", 20);
    listaColunas.add(curso);

    return listaColunas;
  }
  /**
   * Resolves a message key. For each key it knows, it asks MensagemLyceum first. If the lookup
   * hands back the key itself, that counts as no translation, and the built-in Portuguese text is
   * used instead. For example, the curso-not-informed key with no translation yields "Campo curso
   * não informado.".
   */
  public String getErrorMessage(String chave)
  {
    if (chave.equals("lyceum.ly_opc_pgto_cartao_curso.cadastro.campo.opcao_pgto.nao.informado"))
    {
      // Comparing the lookup result with the key is the only test for whether a translation
      // exists.
      if (!chave.equals(MensagemLyceum.get(chave)))
        return MensagemLyceum.get(chave);
      return "Campo opcao_pgto não informado.";
    }
    else if (chave.equals("lyceum.ly_opc_pgto_cartao_curso.cadastro.tamanho.campo.opcao_pgto.nao.permitido"))
    {
      if (!chave.equals(MensagemLyceum.get(chave)))
        return MensagemLyceum.get(chave);
      return "Tamanho do campo opcao_pgto não permitido.";
    }
    else if (chave.equals("lyceum.ly_opc_pgto_cartao_curso.cadastro.campo.unidade_ens.nao.informado"))
    {
      if (!chave.equals(MensagemLyceum.get(chave)))
        return MensagemLyceum.get(chave);
      return "Campo unidade_ens não informado.";
    }
    else if (chave.equals("lyceum.ly_opc_pgto_cartao_curso.cadastro.tamanho.campo.unidade_ens.nao.permitido"))
    {
      if (!chave.equals(MensagemLyceum.get(chave)))
        return MensagemLyceum.get(chave);
      return "Tamanho do campo unidade_ens não permitido.";
    }
    else if (chave.equals("lyceum.ly_opc_pgto_cartao_curso.cadastro.campo.curso.nao.informado"))
    {
      if (!chave.equals(MensagemLyceum.get(chave)))
        return MensagemLyceum.get(chave);
      return "Campo curso não informado.";
    }
    else if (chave.equals("lyceum.ly_opc_pgto_cartao_curso.cadastro.tamanho.campo.curso.nao.permitido"))
    {
      if (!chave.equals(MensagemLyceum.get(chave)))
        return MensagemLyceum.get(chave);
      return "Tamanho do campo curso não permitido.";
    }
    else if (chave.equals("lyceum.ly_opc_pgto_cartao_curso.cadastro.opcpgtocartaocurso.nao.cadastrado"))
    {
      if (!chave.equals(MensagemLyceum.get(chave)))
        return MensagemLyceum.get(chave);
      return "OpcPgtoCartaoCurso não cadastrado.";
    }
    else if (chave.equals("lyceum.ly_opc_pgto_cartao_curso.cadastro.opcpgtocartaocurso.ja.cadastrado"))
    {
      if (!chave.equals(MensagemLyceum.get(chave)))
        return MensagemLyceum.get(chave);
      return "OpcPgtoCartaoCurso já cadastrado."; 
    }
    else if (chave.equals("lyceum.ly_opc_pgto_cartao_curso.cadastro.insercao.nao.permitida.nao.existe.curso.associado.a.opcpgtocartaocurso"))
    {
      if (!chave.equals(MensagemLyceum.get(chave)))
        return MensagemLyceum.get(chave);
      return "Inserção não permitida: não existe Curso associado a OpcPgtoCartaoCurso."; 
    }
    else if (chave.equals("lyceum.ly_opc_pgto_cartao_curso.cadastro.alteracao.nao.permitida.nao.existe.curso.associado.a.opcpgtocartaocurso"))
    {
      if (!chave.equals(MensagemLyceum.get(chave)))
        return MensagemLyceum.get(chave);
      return "Alteração não permitida: não existe Curso associado a OpcPgtoCartaoCurso."; 
    }
    else if (chave.equals("lyceum.ly_opc_pgto_cartao_curso.cadastro.insercao.nao.permitida.nao.existe.opcpgtocartaounid.associado.a.opcpgtocartaocurso"))
    {
      if (!chave.equals(MensagemLyceum.get(chave)))
        return MensagemLyceum.get(chave);
      return "Inserção não permitida: não existe OpcPgtoCartaoUnid associado a OpcPgtoCartaoCurso."; 
    }
    else if (chave.equals("lyceum.ly_opc_pgto_cartao_curso.cadastro.alteracao.nao.permitida.nao.existe.opcpgtocartaounid.associado.a.opcpgtocartaocurso"))
    {
      if (!chave.equals(MensagemLyceum.get(chave)))
        return MensagemLyceum.get(chave);
      return "Alteração não permitida: não existe OpcPgtoCartaoUnid associado a OpcPgtoCartaoCurso."; 
    }
    else if (chave.equals("lyceum.ly_opc_pgto_cartao_curso.cadastro.remocao.nao.permitida.existe.opcpgtocartaocurso.associado.a.opcpgtocartunidfis"))
    {
      if (!chave.equals(MensagemLyceum.get(chave)))
        return MensagemLyceum.get(chave);
      return "Remoção não permitida: existe OpcPgtoCartaoCurso associado a OpcPgtoCartUnidFis."; 
    }
    else if (chave.equals("lyceum.ly_opc_pgto_cartao_curso.cadastro.alteracao.nao.permitida.existe.opcpgtocartaocurso.associado.a.opcpgtocartunidfis"))
    {
      if (!chave.equals(MensagemLyceum.get(chave)))
        return MensagemLyceum.get(chave);
      return "Alteração não permitida: existe OpcPgtoCartaoCurso associado a OpcPgtoCartUnidFis."; 
    }
    // A key that matches none of the branches comes back unchanged, so the caller sees the raw key
    // as the message.
    return chave;
  }
  /**
   * Checks the three key fields in the order opcao_pgto, unidade_ens, curso. The first one that
   * Validacoes.ehNullOuVazio rejects throws, so only one missing field is reported per call.
   */
  protected void validarNull(Ly_opc_pgto_cartao_curso entidade, boolean validaIdentity)
  { 
    if (Validacoes.ehNullOuVazio(entidade.getOpcao_pgto()))
      throw new LyceumException(getErrorMessage("lyceum.ly_opc_pgto_cartao_curso.cadastro.campo.opcao_pgto.nao.informado"));
    if (Validacoes.ehNullOuVazio(entidade.getUnidade_ens()))
      throw new LyceumException(getErrorMessage("lyceum.ly_opc_pgto_cartao_curso.cadastro.campo.unidade_ens.nao.informado"));
    if (Validacoes.ehNullOuVazio(entidade.getCurso()))
      throw new LyceumException(getErrorMessage("lyceum.ly_opc_pgto_cartao_curso.cadastro.campo.curso.nao.informado"));
  }
  /**
   * Rejects values longer than the column sizes. A null value is skipped because validarNull
   * reports it. opcao_pgto is measured as its decimal text. For example, 12345678901 has 11
   * characters and fails, while 1234567890 passes. A minus sign counts toward the 10.
   */
  protected void validarTamanhoCampos(Ly_opc_pgto_cartao_curso entidade)
  {
    if (entidade.getOpcao_pgto() != null && entidade.getOpcao_pgto().toString().length() > 10)
      throw new LyceumException(getErrorMessage("lyceum.ly_opc_pgto_cartao_curso.cadastro.tamanho.campo.opcao_pgto.nao.permitido"));
    if (entidade.getUnidade_ens() != null && entidade.getUnidade_ens().length() > 20)
      throw new LyceumException(getErrorMessage("lyceum.ly_opc_pgto_cartao_curso.cadastro.tamanho.campo.unidade_ens.nao.permitido"));
    if (entidade.getCurso() != null && entidade.getCurso().length() > 20)
      throw new LyceumException(getErrorMessage("lyceum.ly_opc_pgto_cartao_curso.cadastro.tamanho.campo.curso.nao.permitido"));
  }
  /**
   * Chooses which entity to check from the operation. Insertion checks only the new entity and
   * removal only the old one. Alteration checks the new entity first and then the old one, so a
   * bad new value is reported before a bad old one. Any other operation is not checked here.
   */
  @Override
  protected void validarCampos(Ly_opc_pgto_cartao_curso entidadeVelha, Ly_opc_pgto_cartao_curso entidadeNova, OperacaoDAO operacao)
  {
    if (operacao == OperacaoDAO.INSERCAO)
    { 
      validarNull(entidadeNova, false);
      validarTamanhoCampos(entidadeNova); 
    }
    else if (operacao == OperacaoDAO.REMOCAO)
    { 
      validarNull(entidadeVelha, true); 
      validarTamanhoCampos(entidadeVelha); 
    }
    else if (operacao == OperacaoDAO.ALTERACAO)
    { 
      validarNull(entidadeNova, true);
      validarTamanhoCampos(entidadeNova); 
      validarNull(entidadeVelha, true);
      validarTamanhoCampos(entidadeVelha); 
    }
  }
  /**
   * Removal needs the old key to be present and stored. Alteration needs a non-null new key to
   * already be stored. Insertion fails when a non-null new key is already stored. A null key skips
   * the check for alteration and insertion, but it fails removal.
   */
  @Override
  protected void validarPrimaryKey(Ly_opc_pgto_cartao_curso entidadeVelha, Ly_opc_pgto_cartao_curso entidadeNova, OperacaoDAO operacao)
  {
    if (operacao == OperacaoDAO.REMOCAO) 
    {
      if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_opc_pgto_cartao_curso.class))
        throw new LyceumException(getErrorMessage("lyceum.ly_opc_pgto_cartao_curso.cadastro.opcpgtocartaocurso.nao.cadastrado"));
    }
    else if (operacao == OperacaoDAO.ALTERACAO)
    { 
      if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_opc_pgto_cartao_curso.class))
          throw new LyceumException(getErrorMessage("lyceum.ly_opc_pgto_cartao_curso.cadastro.opcpgtocartaocurso.nao.cadastrado"));
    }
    else if (operacao == OperacaoDAO.INSERCAO)
    { 
      if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_opc_pgto_cartao_curso.class))
        throw new LyceumException(getErrorMessage("lyceum.ly_opc_pgto_cartao_curso.cadastro.opcpgtocartaocurso.ja.cadastrado"));
    }
  }
  /**
   * Foreign key to LY_CURSO, checked only for insertion and alteration. A null curso skips the
   * check. An alteration that keeps the same curso skips the database query.
   */
  protected void validarForeignKeyFkOpPgCarCurCurso(Ly_opc_pgto_cartao_curso entidadeVelha, Ly_opc_pgto_cartao_curso entidadeNova, OperacaoDAO operacao)
  {
    if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
    {
      if (entidadeNova.getCurso() == null)
        return;
      if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getCurso().equals(entidadeVelha.getCurso()))
        return;
      // The query only tests whether a row exists, and curso is passed as the named parameter
      // :curso rather than joined into the SQL text.
      String query = " SELECT DISTINCT 1 FROM LY_CURSO WHERE  LY_CURSO.CURSO = :curso ";
      Map<String, Object> params = new HashMap<>();
      params.put("curso", entidadeNova.getCurso());
      if (!getRepositorio().existeRegistroSql(query.toString(), params))
        throw new LyceumException(getErrorMessage("lyceum.ly_opc_pgto_cartao_curso.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.curso.associado.a.opcpgtocartaocurso"));
    }
  }
  /**
   * Composite foreign key to LY_OPC_PGTO_CARTAO_UNID on opcao_pgto and unidade_ens. It is skipped
   * if either part is null.
   */
  protected void validarForeignKeyFkOpPgCarCurOpUni(Ly_opc_pgto_cartao_curso entidadeVelha, Ly_opc_pgto_cartao_curso entidadeNova, OperacaoDAO operacao)
  {
    if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
    {
      if (entidadeNova.getOpcao_pgto() == null || entidadeNova.getUnidade_ens() == null)
        return;
      // An alteration is skipped only when both parts are unchanged. Changing just unidade_ens,
      // for example, still runs the query with the new pair.
      if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getOpcao_pgto().equals(entidadeVelha.getOpcao_pgto()) && entidadeNova.getUnidade_ens().equals(entidadeVelha.getUnidade_ens()))
        return;
      String query = " SELECT DISTINCT 1 FROM LY_OPC_PGTO_CARTAO_UNID WHERE  LY_OPC_PGTO_CARTAO_UNID.OPCAO_PGTO = :opcao_pgto "
                   + " AND  LY_OPC_PGTO_CARTAO_UNID.UNIDADE_ENS = :unidade_ens ";
      Map<String, Object> params = new HashMap<>();
      params.put("opcao_pgto", entidadeNova.getOpcao_pgto());
      params.put("unidade_ens", entidadeNova.getUnidade_ens());
      if (!getRepositorio().existeRegistroSql(query.toString(), params))
        throw new LyceumException(getErrorMessage("lyceum.ly_opc_pgto_cartao_curso.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.opcpgtocartaounid.associado.a.opcpgtocartaocurso"));
    }
  }
  /**
   * Runs the curso check first and the opcao_pgto/unidade_ens check second, so a missing course is
   * reported before a missing unit option.
   */
  @Override
  protected void validarForeignKey(Ly_opc_pgto_cartao_curso entidadeVelha, Ly_opc_pgto_cartao_curso entidadeNova, OperacaoDAO operacao)
  {
    validarForeignKeyFkOpPgCarCurCurso(entidadeVelha, entidadeNova, operacao);
    validarForeignKeyFkOpPgCarCurOpUni(entidadeVelha, entidadeNova, operacao);
  }
  /**
   * Blocks removal while LY_OPC_PGTO_CART_UNID_FIS still has a row with the same three values as
   * the entity being removed. Other operations pass untouched.
   */
  protected void validarReferenceFkOpcPgCarUnfOpcPgc(Ly_opc_pgto_cartao_curso entidadeVelha, Ly_opc_pgto_cartao_curso entidadeNova, OperacaoDAO operacao)
  {
    if (operacao == OperacaoDAO.REMOCAO)
    {
      // All three key values come from the old entity, because removal carries only the stored
      // row.
      String query = " SELECT DISTINCT 1 FROM LY_OPC_PGTO_CART_UNID_FIS WHERE  LY_OPC_PGTO_CART_UNID_FIS.CURSO = :curso "
                   + " AND  LY_OPC_PGTO_CART_UNID_FIS.UNIDADE_ENS = :unidade_ens "
                   + " AND  LY_OPC_PGTO_CART_UNID_FIS.OPCAO_PGTO = :opcao_pgto ";
      Map<String, Object> params = new HashMap<>();
      params.put("curso", entidadeVelha.getCurso());
      params.put("unidade_ens", entidadeVelha.getUnidade_ens());
      params.put("opcao_pgto", entidadeVelha.getOpcao_pgto());
      if (getRepositorio().existeRegistroSql(query.toString(), params))
        throw new LyceumException(getErrorMessage("lyceum.ly_opc_pgto_cartao_curso.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.opcpgtocartaocurso.associado.a.opcpgtocartunidfis"));
    }
  }
  /**
   * Currently the only reference check is the one against LY_OPC_PGTO_CART_UNID_FIS.
   */
  @Override
  protected void validarReferencias(Ly_opc_pgto_cartao_curso entidadeVelha, Ly_opc_pgto_cartao_curso entidadeNova, OperacaoDAO operacao)
  {
    validarReferenceFkOpcPgCarUnfOpcPgc(entidadeVelha, entidadeNova, operacao);
  }
  /**
   * Pre-insert procedure call. It returns null without touching the database when the procedure is
   * absent. Otherwise it returns the procedure's first output parameter as error text.
   */
  @Override
  protected String executePrI(Ly_opc_pgto_cartao_curso entidade) 
  {
    if (!existeEP("a_APrI_LY_OPC_PGTO_CARTAO_CURSO"))
      return null; 
    // Only the statement is closed by try-with-resources. The connection belongs to the repository
    // and stays open for it.
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_OPC_PGTO_CARTAO_CURSO(?,?,?,?)}")) 
    { 
      // Parameter 1 starts as null and is registered as output, so it carries error text back from
      // the procedure.
      stmt.setString(1, null);
      // The Long key is passed as a BigDecimal built from its long value, to match the NUMERIC
      // type registered for the same parameter.
      stmt.setBigDecimal(2, (entidade.getOpcao_pgto() != null)?new BigDecimal(entidade.getOpcao_pgto().longValue()):null);
      stmt.setString(3, entidade.getUnidade_ens());
      stmt.setString(4, entidade.getCurso());
      // Parameters 2 to 4 are both inputs and outputs, so the procedure can rewrite the key before
      // the insert.
      stmt.registerOutParameter(1, java.sql.Types.VARCHAR); 
      stmt.registerOutParameter(2, java.sql.Types.NUMERIC); 
      stmt.registerOutParameter(3, java.sql.Types.VARCHAR); 
      stmt.registerOutParameter(4, java.sql.Types.VARCHAR); 
      stmt.execute(); 
      erro = stmt.getString(1);
      // The entity takes the values the procedure returned, so whatever the procedure changed is
      // what gets inserted.
      entidade.setOpcao_pgto(stmt.getLong(2));
      entidade.setUnidade_ens(stmt.getString(3));
      entidade.setCurso(stmt.getString(4));
    } 
    catch (SQLException e) 
    { 
      // Every SQLException leaves as TechneApplicationException carrying the driver's message.
      if (e.getErrorCode() > 50000) 
        throw new TechneApplicationException(e.getMessage()); 
      else 
        throw new TechneApplicationException(e.getMessage()); 
    } 
    return erro;
  }
  /**
   * Post-insert procedure call. It sends the same key values, but only the error parameter is read
   * back, so the entity is not modified.
   */
  @Override
  protected String executePoI(Ly_opc_pgto_cartao_curso entidade) 
  {
    if (!existeEP("a_APoI_LY_OPC_PGTO_CARTAO_CURSO"))
      return null; 
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_OPC_PGTO_CARTAO_CURSO(?,?,?,?)}")) 
    { 
      stmt.setString(1, null);
      stmt.setBigDecimal(2, (entidade.getOpcao_pgto() != null)?new BigDecimal(entidade.getOpcao_pgto().longValue()):null);
      stmt.setString(3, entidade.getUnidade_ens());
      stmt.setString(4, entidade.getCurso());
      stmt.registerOutParameter(1, java.sql.Types.VARCHAR); 
      stmt.execute(); 
      erro = stmt.getString(1);
    } 
    catch (SQLException e) 
    { 
      if (e.getErrorCode() > 50000) 
        throw new TechneApplicationException(e.getMessage()); 
      else 
        throw new TechneApplicationException(e.getMessage()); 
    } 
    return erro;
  }
  /**
   * Pre-update procedure call. The Java parameters arrive as new then old, but the procedure
   * receives the old key in positions 2 to 4 and the new key in positions 5 to 7.
   */
  @Override
  protected String executePrU(Ly_opc_pgto_cartao_curso entidadeNova, Ly_opc_pgto_cartao_curso entidadeVelha) 
  {
    if (!existeEP("a_APrU_LY_OPC_PGTO_CARTAO_CURSO"))
      return null; 
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_OPC_PGTO_CARTAO_CURSO(?,?,?,?,?,?,?)}")) 
    { 
      stmt.setString(1, null);
      stmt.setBigDecimal(2, (entidadeVelha.getOpcao_pgto() != null)?new BigDecimal(entidadeVelha.getOpcao_pgto().longValue()):null);
      stmt.setString(3, entidadeVelha.getUnidade_ens());
      stmt.setString(4, entidadeVelha.getCurso());
      stmt.setBigDecimal(5, (entidadeNova.getOpcao_pgto() != null)?new BigDecimal(entidadeNova.getOpcao_pgto().longValue()):null);
      stmt.setString(6, entidadeNova.getUnidade_ens());
      stmt.setString(7, entidadeNova.getCurso());
      stmt.registerOutParameter(1, java.sql.Types.VARCHAR); 
      // Only the new-key positions are registered as outputs. The old key is sent as input only,
      // because it identifies the row being changed.
      stmt.registerOutParameter(5, java.sql.Types.NUMERIC); 
      stmt.registerOutParameter(6, java.sql.Types.VARCHAR); 
      stmt.registerOutParameter(7, java.sql.Types.VARCHAR); 
      stmt.execute(); 
      erro = stmt.getString(1);
      // entidadeNova is overwritten with the returned values, so the procedure can adjust the
      // target key of the update.
      entidadeNova.setOpcao_pgto(stmt.getLong(5));
      entidadeNova.setUnidade_ens(stmt.getString(6));
      entidadeNova.setCurso(stmt.getString(7));
    } 
    catch (SQLException e) 
    { 
      if (e.getErrorCode() > 50000) 
        throw new TechneApplicationException(e.getMessage()); 
      else 
        throw new TechneApplicationException(e.getMessage()); 
    } 
    return erro;
  }
  /**
   * Post-update procedure call with the same old-then-new parameter order. Only the error text is
   * read back, so neither entity changes.
   */
  @Override
  protected String executePoU(Ly_opc_pgto_cartao_curso entidadeNova, Ly_opc_pgto_cartao_curso entidadeVelha) 
  {
    if (!existeEP("a_APoU_LY_OPC_PGTO_CARTAO_CURSO"))
      return null; 
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_OPC_PGTO_CARTAO_CURSO(?,?,?,?,?,?,?)}")) 
    { 
      stmt.setString(1, null);
      stmt.setBigDecimal(2, (entidadeVelha.getOpcao_pgto() != null)?new BigDecimal(entidadeVelha.getOpcao_pgto().longValue()):null);
      stmt.setString(3, entidadeVelha.getUnidade_ens());
      stmt.setString(4, entidadeVelha.getCurso());
      stmt.setBigDecimal(5, (entidadeNova.getOpcao_pgto() != null)?new BigDecimal(entidadeNova.getOpcao_pgto().longValue()):null);
      stmt.setString(6, entidadeNova.getUnidade_ens());
      stmt.setString(7, entidadeNova.getCurso());
      stmt.registerOutParameter(1, java.sql.Types.VARCHAR); 
      stmt.execute(); 
      erro = stmt.getString(1);
    } 
    catch (SQLException e) 
    { 
      if (e.getErrorCode() > 50000) 
        throw new TechneApplicationException(e.getMessage()); 
      else 
        throw new TechneApplicationException(e.getMessage()); 
    } 
    return erro;
  }
  /**
   * Pre-delete procedure call with the same pattern as the pre-insert call. The three key fields
   * are in-out and are copied back into the entity before the removal proceeds.
   */
  @Override
  protected String executePrD(Ly_opc_pgto_cartao_curso entidade) 
  {
    if (!existeEP("a_APrD_LY_OPC_PGTO_CARTAO_CURSO"))
      return null; 
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_OPC_PGTO_CARTAO_CURSO(?,?,?,?)}")) 
    { 
      stmt.setString(1, null);
      stmt.setBigDecimal(2, (entidade.getOpcao_pgto() != null)?new BigDecimal(entidade.getOpcao_pgto().longValue()):null);
      stmt.setString(3, entidade.getUnidade_ens());
      stmt.setString(4, entidade.getCurso());
      stmt.registerOutParameter(1, java.sql.Types.VARCHAR); 
      stmt.registerOutParameter(2, java.sql.Types.NUMERIC); 
      stmt.registerOutParameter(3, java.sql.Types.VARCHAR); 
      stmt.registerOutParameter(4, java.sql.Types.VARCHAR); 
      stmt.execute(); 
      erro = stmt.getString(1);
      entidade.setOpcao_pgto(stmt.getLong(2));
      entidade.setUnidade_ens(stmt.getString(3));
      entidade.setCurso(stmt.getString(4));
    } 
    catch (SQLException e) 
    { 
      if (e.getErrorCode() > 50000) 
        throw new TechneApplicationException(e.getMessage()); 
      else 
        throw new TechneApplicationException(e.getMessage()); 
    } 
    return erro;
  }
  /**
   * Post-delete procedure call. It passes the removed key and reads back only the error parameter.
   */
  @Override
  protected String executePoD(Ly_opc_pgto_cartao_curso entidade) 
  {
    if (!existeEP("a_APoD_LY_OPC_PGTO_CARTAO_CURSO"))
      return null; 
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_OPC_PGTO_CARTAO_CURSO(?,?,?,?)}")) 
    { 
      stmt.setString(1, null);
      stmt.setBigDecimal(2, (entidade.getOpcao_pgto() != null)?new BigDecimal(entidade.getOpcao_pgto().longValue()):null);
      stmt.setString(3, entidade.getUnidade_ens());
      stmt.setString(4, entidade.getCurso());
      stmt.registerOutParameter(1, java.sql.Types.VARCHAR); 
      stmt.execute(); 
      erro = stmt.getString(1);
    } 
    catch (SQLException e) 
    { 
      if (e.getErrorCode() > 50000) 
        throw new TechneApplicationException(e.getMessage()); 
      else 
        throw new TechneApplicationException(e.getMessage()); 
    } 
    return erro;
  }
}
