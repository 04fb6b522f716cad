/*
 * Describes, validates and wraps the LY_FALTA table for the generic ServicoDAO<Ly_falta> service.
 * getDefinicaoColunas lists the eight columns with their types and sizes, and validarTamanhoCampos
 * enforces the same sizes, while validarNull first rejects empty required columns.
 * validarPrimaryKey and validarForeignKey ask the repository whether the row's key and its
 * matching LY_FREQ row exist, and what they require depends on the operation. Every failure is a
 * LyceumException whose text comes from getErrorMessage, which prefers the MensagemLyceum catalog
 * over built-in Portuguese defaults. The six executeP* methods call optional database procedures
 * before and after insert, update and delete, passing the columns in definition order; the
 * pre-insert, pre-update and pre-delete calls also copy the procedure's output back into the
 * entity.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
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
import techne.lyceum.nucleo.tabela.Ly_falta;

public abstract class ServicoFaltaDAOBase 
					  extends ServicoDAO<Ly_falta>
{

  public ServicoFaltaDAOBase() {
    super();
  }
  
  
  /**
   * The same table name is the suffix of every procedure name probed by the executeP* methods, for
   * example a_APrI_LY_FALTA.
   */
  public String getTabela() {
    return "LY_FALTA";
  }
  
  /**
   * Returns the columns in a fixed order: ALUNO, DISCIPLINA, TURMA, ANO, PERIODO, FREQ, FALTAS,
   * FALTAS_COMPENSADAS. The executeP* methods bind parameters 2 to 9 in this same order, so a
   * reordering here must be matched there.
   */
  public List<DataMap> getDefinicaoColunas(){

    List<DataMap> listaColunas = new ArrayList<DataMap>();
    DataMap mColuna;

    // Each column gets a new DataMap. Reusing one map would put the same object in the list eight
    // times, and every entry would show the last column.
    mColuna = new DataMap();
    mColuna.put("nomeColuna", "ALUNO");
    mColuna.put("tipoColuna", "T_CODIGO");
    mColuna.put("tamanhoColuna", 20);
    listaColunas.add(mColuna);

    mColuna = new DataMap();
    mColuna.put("nomeColuna", "DISCIPLINA");
    mColuna.put("tipoColuna", "T_CODIGO");
    mColuna.put("tamanhoColuna", 20);
    listaColunas.add(mColuna);

    mColuna = new DataMap();
    mColuna.put("nomeColuna", "TURMA");
    mColuna.put("tipoColuna", "T_CODIGO");
    mColuna.put("tamanhoColuna", 20);
    listaColunas.add(mColuna);

    // The ANO size of 4 and the PERIODO size of 2 below are the digit counts that
    // validarTamanhoCampos checks against the numbers' string form.
    mColuna = new DataMap();
    mColuna.put("nomeColuna", "ANO");
    mColuna.put("tipoColuna", "T_ANO");
    mColuna.put("tamanhoColuna", 4);
    listaColunas.add(mColuna);

    mColuna = new DataMap();
    mColuna.put("nomeColuna", "PERIODO");
    mColuna.put("tipoColuna", "T_SEMESTRE2");
    mColuna.put("tamanhoColuna", 2);
    listaColunas.add(mColuna);

    mColuna = new DataMap();
    mColuna.put("nomeColuna", "FREQ");
    mColuna.put("tipoColuna", "T_FALTA");
    mColuna.put("tamanhoColuna", 4);
    listaColunas.add(mColuna);

    // The size of 12 for both decimal columns is the precision limit that validarTamanhoCampos
    // applies after rounding to 4 decimal places.
    mColuna = new DataMap();
    mColuna.put("nomeColuna", "FALTAS");
    mColuna.put("tipoColuna", "T_DECIMAL_MEDIO_PRECISO");
    mColuna.put("tamanhoColuna", 12);
    listaColunas.add(mColuna);

    mColuna = new DataMap();
    mColuna.put("nomeColuna", "FALTAS_COMPENSADAS");
    mColuna.put("tipoColuna", "T_DECIMAL_MEDIO_PRECISO");
    mColuna.put("tamanhoColuna", 12);
    listaColunas.add(mColuna);

    return listaColunas;
  }
  
  /**
   * For each known key it asks MensagemLyceum for a text. A result different from the key itself
   * counts as a catalog entry and is returned; otherwise the built-in Portuguese default is used.
   * chave must be non-null, because equals is called on it.
   */
  public String getErrorMessage ( final String chave ) {

    if (chave.equals("lyceum.ly_falta.cadastro.campo.aluno.nao.informado")) {
      if (!chave.equals(MensagemLyceum.get(chave)) ) { 
        return MensagemLyceum.get(chave);
      }
      return "Campo aluno não informado.";
    }
  
    if (chave.equals("lyceum.ly_falta.cadastro.tamanho.campo.aluno.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave)) ) { 
        return MensagemLyceum.get(chave);
      }
      return "Tamanho do campo aluno não permitido.";
    }
  
    if (chave.equals("lyceum.ly_falta.cadastro.campo.disciplina.nao.informado")) {
      if (!chave.equals(MensagemLyceum.get(chave)) ) { 
        return MensagemLyceum.get(chave);
      }
      return "Campo disciplina não informado.";
    }
  
    if (chave.equals("lyceum.ly_falta.cadastro.tamanho.campo.disciplina.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave)) ) { 
        return MensagemLyceum.get(chave);
      }
      return "Tamanho do campo disciplina não permitido.";
    }
  
    if (chave.equals("lyceum.ly_falta.cadastro.campo.turma.nao.informado")) {
      if (!chave.equals(MensagemLyceum.get(chave)) ) { 
        return MensagemLyceum.get(chave);
      }
      return "Campo turma não informado.";
    }
  
    if (chave.equals("lyceum.ly_falta.cadastro.tamanho.campo.turma.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave)) ) { 
        return MensagemLyceum.get(chave);
      }
      return "Tamanho do campo turma não permitido.";
    }
  
    if (chave.equals("lyceum.ly_falta.cadastro.campo.ano.nao.informado")) {
      if (!chave.equals(MensagemLyceum.get(chave)) ) { 
        return MensagemLyceum.get(chave);
      }
      return "Campo ano não informado.";
    }
  
    if (chave.equals("lyceum.ly_falta.cadastro.tamanho.campo.ano.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave)) ) { 
        return MensagemLyceum.get(chave);
      }
      return "Tamanho do campo ano não permitido.";
    }
  
    if (chave.equals("lyceum.ly_falta.cadastro.campo.periodo.nao.informado")) {
      if (!chave.equals(MensagemLyceum.get(chave)) ) { 
        return MensagemLyceum.get(chave);
      }
      return "Campo periodo não informado.";
    }
  
    if (chave.equals("lyceum.ly_falta.cadastro.tamanho.campo.periodo.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave)) ) { 
        return MensagemLyceum.get(chave);
      }
      return "Tamanho do campo periodo não permitido.";
    }
  
    if (chave.equals("lyceum.ly_falta.cadastro.campo.freq.nao.informado")) {
      if (!chave.equals(MensagemLyceum.get(chave)) ) { 
        return MensagemLyceum.get(chave);
      }
      return "Campo freq não informado.";
    }
  
    if (chave.equals("lyceum.ly_falta.cadastro.tamanho.campo.freq.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave)) ) { 
        return MensagemLyceum.get(chave);
      }
      return "Tamanho do campo freq não permitido.";
    }
  
    if (chave.equals("lyceum.ly_falta.cadastro.campo.faltas.nao.informado")) {
      if (!chave.equals(MensagemLyceum.get(chave)) ) { 
        return MensagemLyceum.get(chave);
      }
      return "Campo faltas não informado.";
    }
  
    if (chave.equals("lyceum.ly_falta.cadastro.tamanho.campo.faltas.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave)) ) { 
        return MensagemLyceum.get(chave);
      }
      return "Tamanho do campo faltas não permitido.";
    }
  
    if (chave.equals("lyceum.ly_falta.cadastro.precisao.campo.faltas.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave)) ) { 
        return MensagemLyceum.get(chave);
      }
      return "Precisão do campo faltas não permitido.";
    }
  
    if (chave.equals("lyceum.ly_falta.cadastro.tamanho.campo.faltas_compensadas.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave)) ) { 
        return MensagemLyceum.get(chave);
      }
      return "Tamanho do campo faltas_compensadas não permitido.";
    }
  
    if (chave.equals("lyceum.ly_falta.cadastro.precisao.campo.faltas_compensadas.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave)) ) { 
        return MensagemLyceum.get(chave);
      }
      return "Precisão do campo faltas_compensadas não permitido.";
    }
  
    // Used by validarPrimaryKey when removing or updating a row whose key is not in the
    // repository.
    if (chave.equals("lyceum.ly_falta.cadastro.falta.nao.cadastrado")) {
      if (!chave.equals(MensagemLyceum.get(chave)) ) { 
        return MensagemLyceum.get(chave);
      }
      return "Falta não cadastrado.";
    }
  
    // Used by validarPrimaryKey when inserting a row whose key already exists.
    if (chave.equals("lyceum.ly_falta.cadastro.falta.ja.cadastrado")) {
      if (!chave.equals(MensagemLyceum.get(chave)) ) { 
        return MensagemLyceum.get(chave);
      }
      return "Falta já cadastrado.";
    }
  
    // This key and the next are not written literally by the callers. The foreign-key check builds
    // them from the operation name, so the ".insercao." and ".alteracao." parts must stay in step
    // with that string.
    if (chave.equals("lyceum.ly_falta.cadastro.insercao.nao.permitida.nao.existe.freq.associado.a.falta")) {
      if (!chave.equals(MensagemLyceum.get(chave)) ) { 
        return MensagemLyceum.get(chave);
      }
      return "Inserção não permitida: não existe Freq associado a Falta.";
    }
  
    if (chave.equals("lyceum.ly_falta.cadastro.alteracao.nao.permitida.nao.existe.freq.associado.a.falta")) {
      if (!chave.equals(MensagemLyceum.get(chave)) ) { 
        return MensagemLyceum.get(chave);
      }
      return "Alteração não permitida: não existe Freq associado a Falta.";
    }
  
    // Unknown keys come back unchanged, so a caller still gets a non-empty message, just the raw
    // key.
    return chave;

  }

  /*
   * CAMPOS
   * Validações referentes aos valores dos campos da entidade
   */
  /**
   * Valida colunas obrigatórias
   */
  protected void validarNull(Ly_falta entidade, boolean workaroundIdentityNull )
  {
    // Columns are checked in definition order and the first empty one throws, so the message names
    // only that column. FALTAS_COMPENSADAS is not checked and may be null.
    if (Validacoes.ehNullOuVazio(entidade.getAluno()))
    {
      throw new LyceumException(getErrorMessage("lyceum.ly_falta.cadastro.campo.aluno.nao.informado"));
    }
  
    if (Validacoes.ehNullOuVazio(entidade.getDisciplina()))
    {
      throw new LyceumException(getErrorMessage("lyceum.ly_falta.cadastro.campo.disciplina.nao.informado"));
    }
  
    if (Validacoes.ehNullOuVazio(entidade.getTurma()))
    {
      throw new LyceumException(getErrorMessage("lyceum.ly_falta.cadastro.campo.turma.nao.informado"));
    }
  
    if (Validacoes.ehNullOuVazio(entidade.getAno()))
    {
      throw new LyceumException(getErrorMessage("lyceum.ly_falta.cadastro.campo.ano.nao.informado"));
    }
  
    if (Validacoes.ehNullOuVazio(entidade.getPeriodo()))
    {
      throw new LyceumException(getErrorMessage("lyceum.ly_falta.cadastro.campo.periodo.nao.informado"));
    }
  
    if (Validacoes.ehNullOuVazio(entidade.getFreq()))
    {
      throw new LyceumException(getErrorMessage("lyceum.ly_falta.cadastro.campo.freq.nao.informado"));
    }
  
    if (Validacoes.ehNullOuVazio(entidade.getFaltas()))
    {
      throw new LyceumException(getErrorMessage("lyceum.ly_falta.cadastro.campo.faltas.nao.informado"));
    }
  
  }

  /**
   * Valida tamanho das colunas
   */
  protected void validarTamanhoCampos(Ly_falta entidade )
  {
	// Holds each decimal column in turn so the same rounding and precision rule can be applied to
	// both.
	BigDecimal number;
  
    // Null values pass every check in this method. Requiredness is left to validarNull, which
    // validarCampos runs before this method.
    if (entidade.getAluno() != null)
	{
      // Counts Java characters, so a 21-character student code fails while 20 passes. The same
      // limit of 20 applies to DISCIPLINA and TURMA.
      if (entidade.getAluno().length() > 20)
	  {
        throw new LyceumException(getErrorMessage("lyceum.ly_falta.cadastro.tamanho.campo.aluno.nao.permitido"));
      }
    }
  
    if (entidade.getDisciplina() != null)
	{
      if (entidade.getDisciplina().length() > 20)
	  {
        throw new LyceumException(getErrorMessage("lyceum.ly_falta.cadastro.tamanho.campo.disciplina.nao.permitido"));
      }
    }
  
    if (entidade.getTurma() != null)
	{
      if (entidade.getTurma().length() > 20)
	  {
        throw new LyceumException(getErrorMessage("lyceum.ly_falta.cadastro.tamanho.campo.turma.nao.permitido"));
      }
    }
  
    if (entidade.getAno() != null)
	{
      // The year's string form is measured, so 2024 passes and 12345 fails. A minus sign counts as
      // a character, so -123 has length 4.
      if (entidade.getAno().toString().length() > 4)
	  {
        throw new LyceumException(getErrorMessage("lyceum.ly_falta.cadastro.tamanho.campo.ano.nao.permitido"));
      }
    }
  
    if (entidade.getPeriodo() != null)
	{
      // The period's string form must have at most 2 characters, so 1 or 12 pass and 100 fails.
      if (entidade.getPeriodo().toString().length() > 2)
	  {
        throw new LyceumException(getErrorMessage("lyceum.ly_falta.cadastro.tamanho.campo.periodo.nao.permitido"));
      }
    }
  
    if (entidade.getFreq() != null)
	{
      // FREQ is text limited to 4 characters, matching its declared size.
      if (entidade.getFreq().length() > 4)
	  {
        throw new LyceumException(getErrorMessage("lyceum.ly_falta.cadastro.tamanho.campo.freq.nao.permitido"));
      }
    }
  
    //campos numéricos
	number = entidade.getFaltas();
	// The value is rounded to 4 decimals before precision is counted. For example, 12.345678
	// becomes 12.3457, which has precision 6. Stripping also removes integer zeros, so 1000
	// becomes 1E+3 with precision 1.
	if(!Validacoes.ehNullOuVazio(number))
	{
      number = number
                 .setScale(4, RoundingMode.HALF_UP)
                 .stripTrailingZeros();
      // Precision counts all significant digits on both sides of the point, so 123456789.1234 (13
      // digits) fails the limit of 12.
      if (number != null && number.precision() > 12)
	  {
        throw new LyceumException(getErrorMessage("lyceum.ly_falta.cadastro.tamanho.campo.faltas.nao.permitido"));
      }
    }

	// Same rounding and limit as FALTAS, applied to the compensated absences when present.
	number = entidade.getFaltas_compensadas();
	if(!Validacoes.ehNullOuVazio(number))
	{
      number = number
                 .setScale(4, RoundingMode.HALF_UP)
                 .stripTrailingZeros();
      if (number != null && number.precision() > 12)
	  {
        throw new LyceumException(getErrorMessage("lyceum.ly_falta.cadastro.tamanho.campo.faltas_compensadas.nao.permitido"));
      }
    }

  }
  
  /**
   * Only the three named operations are validated; any other OperacaoDAO value passes through
   * without checks.
   */
  @Override
  protected void validarCampos(Ly_falta entidadeVelha, Ly_falta entidadeNova, OperacaoDAO operacao ) {
    if (operacao == OperacaoDAO.INSERCAO) {
      //INSERE
      //validar colunas que não podem ser nulas
      validarNull(entidadeNova, false);
      validarTamanhoCampos(entidadeNova);
    } else if (operacao == OperacaoDAO.REMOCAO ) {
      //REMOVE
      //validar colunas que não podem ser nulas
      validarNull(entidadeVelha, true);
      validarTamanhoCampos(entidadeVelha);
    } else if (operacao == OperacaoDAO.ALTERACAO ) {
      //ALTERA
      //valida se entidadeNova os campos são nulos
      //(somente em campos que não podem ser nulos)
      validarNull(entidadeNova, true);
      validarTamanhoCampos(entidadeNova);
      //valida se entidadeVelha os campos são nulos
      //(somente em campos que não podem ser nulos)
      validarNull(entidadeVelha, true);
      validarTamanhoCampos(entidadeVelha);
    }
  }

  /**
* Valida a PK
*/  @Override
protected void validarPrimaryKey ( final Ly_falta entidadeVelha, final Ly_falta entidadeNova, final OperacaoDAO operacao ) {
  // Removal needs a non-null key that the repository confirms exists; a null key fails with the
  // same not-registered message.
  if (operacao == OperacaoDAO.REMOCAO) {
	if(entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_falta.class))
	{
      throw new LyceumException(getErrorMessage("lyceum.ly_falta.cadastro.falta.nao.cadastrado"));
    }
  }
  else if (operacao == OperacaoDAO.ALTERACAO) {
    // On update a null key on the new row skips the check, so only a present key is required to
    // exist.
    if (entidadeNova.getPK() != null)
	{	  
      if(!getRepositorio().existePK(entidadeNova.getPK(), Ly_falta.class))
	  {
        throw new LyceumException(getErrorMessage("lyceum.ly_falta.cadastro.falta.nao.cadastrado"));
      }
    }
  }
  else if (operacao == OperacaoDAO.INSERCAO) {
    // On insertion a present key must not exist yet; a null key is let through, leaving key
    // generation or rejection to later steps.
    if (entidadeNova.getPK() != null )
	{
      if(getRepositorio().existePK(entidadeNova.getPK(), Ly_falta.class))
	  {
        throw new LyceumException(getErrorMessage("lyceum.ly_falta.cadastro.falta.ja.cadastrado"));
      }
    }
  }
}

  /**
  * Valida a pk referenciada por fkLyFaltaFreqFaltLyFreq
  **/
  protected void validarForeignKeyFkLyFaltaFreqFaltLyFreq(Ly_falta entidadeVelha, Ly_falta entidadeNova, OperacaoDAO operacao ) {  
	// Only insertion and update reference LY_FREQ here; removal never runs the lookup.
	if ( (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) ) {  
      // If any of the five reference columns is null the check is skipped, so a partly filled
      // reference is not looked up.
      if ( entidadeNova.getTurma() == null || entidadeNova.getDisciplina() == null || entidadeNova.getPeriodo() == null || entidadeNova.getFreq() == null || entidadeNova.getAno() == null) {
        return;
      }
  	  // On update, if all five reference columns equal the old row's, the lookup is skipped
  	  // because the reference did not change. entidadeVelha must be non-null here, as its getters
  	  // are called.
  	  if ( operacao == OperacaoDAO.ALTERACAO && entidadeNova.getTurma().equals(entidadeVelha.getTurma()) && entidadeNova.getDisciplina().equals(entidadeVelha.getDisciplina()) && entidadeNova.getPeriodo().equals(entidadeVelha.getPeriodo()) && entidadeNova.getFreq().equals(entidadeVelha.getFreq()) && entidadeNova.getAno().equals(entidadeVelha.getAno())) {
        return;
	  }
      // Values go in as named parameters (:turma and the rest) from the map below, not
      // concatenated into the SQL.
      String query = " SELECT DISTINCT 1 FROM LY_FREQ WHERE "
      		+ " LY_FREQ.TURMA = :turma "
      		+ " AND "
      		+ " LY_FREQ.DISCIPLINA = :disciplina "
      		+ " AND "
      		+ " LY_FREQ.PERIODO = :periodo "
      		+ " AND "
      		+ " LY_FREQ.FREQ = :freq "
      		+ " AND "
      		+ " LY_FREQ.ANO = :ano ";
      Map<String, Object> params = new HashMap<String, Object>();
      params.put("turma",entidadeNova.getTurma());
      params.put("disciplina",entidadeNova.getDisciplina());
      params.put("periodo",entidadeNova.getPeriodo());
      params.put("freq",entidadeNova.getFreq());
      params.put("ano",entidadeNova.getAno());
      // A false result means no LY_FREQ row matches. The message key is built from the operation,
      // for example INSERCAO giving "lyceum.ly_falta.cadastro.insercao.nao.permitida..." if
      // toString yields the constant's name; any other text falls back to the raw key in
      // getErrorMessage.
      if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
      	throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_falta.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.freq.associado.a.falta").toString()));
      }
    }
  }

  /*
   * FK
   */
  @Override
  protected void validarForeignKey(Ly_falta entidadeVelha, Ly_falta entidadeNova, OperacaoDAO operacao ) {
    // LY_FALTA has a single reference, to LY_FREQ, so this override only delegates to that check.
    validarForeignKeyFkLyFaltaFreqFaltLyFreq(entidadeVelha, entidadeNova, operacao); 
  }

  


  /*
   * EPs
   */
  
  @Override
  protected String executePrI(Ly_falta entidade ) {
  	// When no procedure of that name exists the hook is skipped and null is returned, which
  	// callers can tell apart from a procedure's own returned text.
  	if ( !existeEP("a_APrI_LY_FALTA") ) {
	  return null;
	}
	// Only the CallableStatement is closed by try-with-resources; the connection belongs to the
	// repository and stays open.
	Connection conn = getRepositorio().getConnection();
  	// Starts as an empty string but is replaced by whatever the procedure writes to parameter 1,
  	// which may be null.
  	String erro = "";
  	
  	try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_FALTA(?,?,?,?,?,?,?,?,?)}")) {
      // Parameter 1 carries the procedure's error text back. It is sent as null and registered as
      // an output parameter. Parameters 2 to 9 follow the column order of getDefinicaoColunas.
      //entrada
      stmt.setString(1, null);
      stmt.setString(2, entidade.getAluno());			
      stmt.setString(3, entidade.getDisciplina());			
      stmt.setString(4, entidade.getTurma());			
      // The year goes in as a whole-number BigDecimal, for example 2024 becomes 2024, and the
      // period 2 becomes 2. Null stays null.
      stmt.setBigDecimal(5, (entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null ));			
      stmt.setBigDecimal(6, (entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo().byteValue()) : null ));			
      stmt.setString(7, entidade.getFreq());			
      stmt.setBigDecimal(8, entidade.getFaltas());			
      stmt.setBigDecimal(9, entidade.getFaltas_compensadas());			
      //saida
      stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(6, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(8, java.sql.Types.DECIMAL);
      stmt.registerOutParameter(9, java.sql.Types.DECIMAL);
  
      // Parameters 2 to 9 are read back after execution, so the procedure can rewrite any column
      // before the row is inserted.
      stmt.execute();
  
      erro = stmt.getString(1);
      entidade.setAluno(stmt.getString(2));
      entidade.setDisciplina(stmt.getString(3));
      entidade.setTurma(stmt.getString(4));
      // JDBC getShort and getByte return 0 for SQL NULL, so a year or period the procedure leaves
      // null comes back as 0, not null.
      entidade.setAno(stmt.getShort(5));
      entidade.setPeriodo(stmt.getByte(6));
      entidade.setFreq(stmt.getString(7));
      entidade.setFaltas(stmt.getBigDecimal(8));
      entidade.setFaltas_compensadas(stmt.getBigDecimal(9));
  	  
	} catch (SQLException e)
	{
	  // Any SQLException, whatever its error code, is rethrown as a TechneApplicationException
	  // carrying only the driver's message.
	  if (e.getErrorCode() > 50000)
	  {
	    throw new TechneApplicationException(e.getMessage());
	  } else {
	    throw new TechneApplicationException(e.getMessage());
	  }
	}
  	// The procedure's text is handed back to the caller, which decides what to do with it.
  	return erro;
  }
  @Override
  protected String executePoI(Ly_falta entidade ) {
  	// Same gating as the other hooks: a missing procedure yields null and no database call.
  	if ( !existeEP("a_APoI_LY_FALTA") ) {
	  return null;
	}
	Connection conn = getRepositorio().getConnection();
  	String erro = "";
  	
  	try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_FALTA(?,?,?,?,?,?,?,?,?)}")) {
      // The post-insert hook only reports an error text. Only parameter 1 is registered as output,
      // so the entity is not changed.
      //entrada
      stmt.setString(1, null);
      stmt.setString(2, entidade.getAluno());			
      stmt.setString(3, entidade.getDisciplina());			
      stmt.setString(4, entidade.getTurma());			
      stmt.setBigDecimal(5, (entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null ));			
      stmt.setBigDecimal(6, (entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo().byteValue()) : null ));			
      stmt.setString(7, entidade.getFreq());			
      stmt.setBigDecimal(8, entidade.getFaltas());			
      stmt.setBigDecimal(9, entidade.getFaltas_compensadas());			
      //saida
      stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
  
      stmt.execute();
  
      // Only the error text is read. Changes the procedure makes to parameters 2 to 9 are not seen
      // by Java.
      erro = stmt.getString(1);
  	  
	} catch (SQLException e)
	{
	  if (e.getErrorCode() > 50000)
	  {
	    throw new TechneApplicationException(e.getMessage());
	  } else {
	    throw new TechneApplicationException(e.getMessage());
	  }
	}
  	// Returns the procedure's text, or null if it wrote none.
  	return erro;
  }
  @Override
  protected String executePrU(Ly_falta entidadeNova, Ly_falta entidadeVelha ) {
  	// Receives the new row first in its parameter list but binds the old row first, at positions 2
  	// to 9, then the new row at 10 to 17.
  	if ( !existeEP("a_APrU_LY_FALTA") ) {
	  return null;
	}
	Connection conn = getRepositorio().getConnection();
  	String erro = "";
  	
  	try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_FALTA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
      // Positions 2 to 9 carry the old row and 10 to 17 the new row, both in column order. The
      // hook receives the change as a before-and-after pair.
      //entrada
      stmt.setString(1, null);
      stmt.setString(2, entidadeVelha.getAluno());			
      stmt.setString(3, entidadeVelha.getDisciplina());			
      stmt.setString(4, entidadeVelha.getTurma());			
      stmt.setBigDecimal(5, (entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno().shortValue()) : null ));			
      stmt.setBigDecimal(6, (entidadeVelha.getPeriodo() != null ? new BigDecimal(entidadeVelha.getPeriodo().byteValue()) : null ));			
      stmt.setString(7, entidadeVelha.getFreq());			
      stmt.setBigDecimal(8, entidadeVelha.getFaltas());			
      stmt.setBigDecimal(9, entidadeVelha.getFaltas_compensadas());			
      stmt.setString(10, entidadeNova.getAluno());			
      stmt.setString(11, entidadeNova.getDisciplina());			
      stmt.setString(12, entidadeNova.getTurma());			
      stmt.setBigDecimal(13, (entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno().shortValue()) : null ));			
      stmt.setBigDecimal(14, (entidadeNova.getPeriodo() != null ? new BigDecimal(entidadeNova.getPeriodo().byteValue()) : null ));			
      stmt.setString(15, entidadeNova.getFreq());			
      stmt.setBigDecimal(16, entidadeNova.getFaltas());			
      stmt.setBigDecimal(17, entidadeNova.getFaltas_compensadas());			
      //saida
      stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
      // Only the new row's positions are outputs, so the procedure may adjust the new values while
      // the old row stays input only.
      stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(13, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(14, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(16, java.sql.Types.DECIMAL);
      stmt.registerOutParameter(17, java.sql.Types.DECIMAL);
  
      stmt.execute();
  
      erro = stmt.getString(1);
      // The new entity is overwritten from positions 10 to 17. As in the insert hook, a SQL NULL
      // year or period becomes 0.
      entidadeNova.setAluno(stmt.getString(10));
      entidadeNova.setDisciplina(stmt.getString(11));
      entidadeNova.setTurma(stmt.getString(12));
      entidadeNova.setAno(stmt.getShort(13));
      entidadeNova.setPeriodo(stmt.getByte(14));
      entidadeNova.setFreq(stmt.getString(15));
      entidadeNova.setFaltas(stmt.getBigDecimal(16));
      entidadeNova.setFaltas_compensadas(stmt.getBigDecimal(17));
  	  
	} catch (SQLException e)
	{
	  if (e.getErrorCode() > 50000)
	  {
	    throw new TechneApplicationException(e.getMessage());
	  } else {
	    throw new TechneApplicationException(e.getMessage());
	  }
	}
  	return erro;
  }
  @Override
  protected String executePoU(Ly_falta entidadeNova, Ly_falta entidadeVelha ) {
  	// A missing post-update procedure returns null before any connection is used.
  	if ( !existeEP("a_APoU_LY_FALTA") ) {
	  return null;
	}
	Connection conn = getRepositorio().getConnection();
  	String erro = "";
  	
  	try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_FALTA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
      // Same old-then-new layout as the pre-update hook, but only the error text in parameter 1 is
      // read back.
      //entrada
      stmt.setString(1, null);
      stmt.setString(2, entidadeVelha.getAluno());			
      stmt.setString(3, entidadeVelha.getDisciplina());			
      stmt.setString(4, entidadeVelha.getTurma());			
      stmt.setBigDecimal(5, (entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno().shortValue()) : null ));			
      stmt.setBigDecimal(6, (entidadeVelha.getPeriodo() != null ? new BigDecimal(entidadeVelha.getPeriodo().byteValue()) : null ));			
      stmt.setString(7, entidadeVelha.getFreq());			
      stmt.setBigDecimal(8, entidadeVelha.getFaltas());			
      stmt.setBigDecimal(9, entidadeVelha.getFaltas_compensadas());			
      stmt.setString(10, entidadeNova.getAluno());			
      stmt.setString(11, entidadeNova.getDisciplina());			
      stmt.setString(12, entidadeNova.getTurma());			
      stmt.setBigDecimal(13, (entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno().shortValue()) : null ));			
      stmt.setBigDecimal(14, (entidadeNova.getPeriodo() != null ? new BigDecimal(entidadeNova.getPeriodo().byteValue()) : null ));			
      stmt.setString(15, entidadeNova.getFreq());			
      stmt.setBigDecimal(16, entidadeNova.getFaltas());			
      stmt.setBigDecimal(17, entidadeNova.getFaltas_compensadas());			
      //saida
      stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
  
      stmt.execute();
  
      // Only parameter 1 is read; neither entity is changed by this hook.
      erro = stmt.getString(1);
  	  
	} catch (SQLException e)
	{
	  if (e.getErrorCode() > 50000)
	  {
	    throw new TechneApplicationException(e.getMessage());
	  } else {
	    throw new TechneApplicationException(e.getMessage());
	  }
	}
  	return erro;
  }
  @Override
  protected String executePrD(Ly_falta entidade ) {
  	// Runs before removal; a missing procedure returns null.
  	if ( !existeEP("a_APrD_LY_FALTA") ) {
	  return null;
	}
	Connection conn = getRepositorio().getConnection();
  	String erro = "";
  	
  	try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_FALTA(?,?,?,?,?,?,?,?,?)}")) {
      // The pre-delete hook registers every column as output and copies the results back into the
      // entity, in the same way as the pre-insert hook.
      //entrada
      stmt.setString(1, null);
      stmt.setString(2, entidade.getAluno());			
      stmt.setString(3, entidade.getDisciplina());			
      stmt.setString(4, entidade.getTurma());			
      stmt.setBigDecimal(5, (entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null ));			
      stmt.setBigDecimal(6, (entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo().byteValue()) : null ));			
      stmt.setString(7, entidade.getFreq());			
      stmt.setBigDecimal(8, entidade.getFaltas());			
      stmt.setBigDecimal(9, entidade.getFaltas_compensadas());			
      //saida
      stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(6, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(8, java.sql.Types.DECIMAL);
      stmt.registerOutParameter(9, java.sql.Types.DECIMAL);
  
      stmt.execute();
  
      erro = stmt.getString(1);
      // The row being deleted is refreshed from the procedure's outputs, so later steps see any
      // values it rewrote.
      entidade.setAluno(stmt.getString(2));
      entidade.setDisciplina(stmt.getString(3));
      entidade.setTurma(stmt.getString(4));
      entidade.setAno(stmt.getShort(5));
      entidade.setPeriodo(stmt.getByte(6));
      entidade.setFreq(stmt.getString(7));
      entidade.setFaltas(stmt.getBigDecimal(8));
      entidade.setFaltas_compensadas(stmt.getBigDecimal(9));
  	  
	} catch (SQLException e)
	{
	  if (e.getErrorCode() > 50000)
	  {
	    throw new TechneApplicationException(e.getMessage());
	  } else {
	    throw new TechneApplicationException(e.getMessage());
	  }
	}
  	return erro;
  }
  @Override
  protected String executePoD(Ly_falta entidade ) {
  	// A missing post-delete procedure returns null and nothing is called.
  	if ( !existeEP("a_APoD_LY_FALTA") ) {
	  return null;
	}
	Connection conn = getRepositorio().getConnection();
  	String erro = "";
  	
  	try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_FALTA(?,?,?,?,?,?,?,?,?)}")) {
      // The post-delete hook only returns the error text in parameter 1. The entity is not
      // modified.
      //entrada
      stmt.setString(1, null);
      stmt.setString(2, entidade.getAluno());			
      stmt.setString(3, entidade.getDisciplina());			
      stmt.setString(4, entidade.getTurma());			
      stmt.setBigDecimal(5, (entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null ));			
      stmt.setBigDecimal(6, (entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo().byteValue()) : null ));			
      stmt.setString(7, entidade.getFreq());			
      stmt.setBigDecimal(8, entidade.getFaltas());			
      stmt.setBigDecimal(9, entidade.getFaltas_compensadas());			
      //saida
      stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
  
      stmt.execute();
  
      // The returned text comes solely from output parameter 1.
      erro = stmt.getString(1);
  	  
	} catch (SQLException e)
	{
	  if (e.getErrorCode() > 50000)
	  {
	    throw new TechneApplicationException(e.getMessage());
	  } else {
	    throw new TechneApplicationException(e.getMessage());
	  }
	}
  	// Returns null or the procedure's text; database failures have already been turned into
  	// TechneApplicationException.
  	return erro;
  }
}
