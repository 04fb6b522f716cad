/*
 * Defines the database mapping and validation rules for LY_ENTREGA_DIARIO rows, represented as
 * Ly_entrega_diario. It overrides ServicoDAO hooks, which fall into two groups. The validation
 * hooks check required fields, field sizes, primary-key existence and two foreign keys, and throw
 * LyceumException with text from getErrorMessage. The stored-procedure hooks first test with
 * existeEP whether a named procedure exists, bind the entity's nine columns, and return the
 * procedure's error code from slot 1; some of them also copy the procedure's output values back
 * into the entity. All database access goes through getRepositorio(), which supplies key and
 * existence checks, ad hoc SQL and the JDBC connection.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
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
import techne.lyceum.nucleo.tabela.Ly_entrega_diario;

/**
 * Abstract, so a concrete subclass must exist to use it. Every hook here is typed to
 * Ly_entrega_diario, and getTabela, getDefinicaoColunas and the message keys all refer to the
 * LY_ENTREGA_DIARIO table.
 */
public abstract class ServicoEntregaDiarioDAOBase extends ServicoDAO<Ly_entrega_diario>{
/**
* @return O nome da tabela/objeto que será utilizado nas operações{@link String}.
*/
public String getTabela() {return "LY_ENTREGA_DIARIO";}
/**
* @return A definição de cada coluna da entidade em em lista de {@link DataMap}
*/
public List<DataMap> getDefinicaoColunas(){ List<DataMap> listaColunas = new ArrayList<DataMap>();		DataMap disciplina = new DataMap();		disciplina.put("nomeColuna","DISCIPLINA");		disciplina.put("tipoColuna","T_CODIGO");		disciplina.put("tamanhoColuna",20);		listaColunas.add(disciplina);	DataMap turma = new DataMap();		turma.put("nomeColuna","TURMA");		turma.put("tipoColuna","T_CODIGO");		turma.put("tamanhoColuna",20);		listaColunas.add(turma);	DataMap ano = new DataMap();		ano.put("nomeColuna","ANO");		ano.put("tipoColuna","T_ANO");		ano.put("tamanhoColuna",4);		listaColunas.add(ano);	DataMap periodo = new DataMap();		periodo.put("nomeColuna","PERIODO");		periodo.put("tipoColuna","T_SEMESTRE2");		periodo.put("tamanhoColuna",2);		listaColunas.add(periodo);	DataMap num_func = new DataMap();		num_func.put("nomeColuna","NUM_FUNC");		num_func.put("tipoColuna","T_NUMFUNC");		num_func.put("tamanhoColuna",15);		listaColunas.add(num_func);	DataMap dt_entrega_nota = new DataMap();		dt_entrega_nota.put("nomeColuna","DT_ENTREGA_NOTA");		dt_entrega_nota.put("tipoColuna","T_DATA");		dt_entrega_nota.put("tamanhoColuna",23);		listaColunas.add(dt_entrega_nota);	DataMap dt_entrega_falta = new DataMap();		dt_entrega_falta.put("nomeColuna","DT_ENTREGA_FALTA");		dt_entrega_falta.put("tipoColuna","T_DATA");		dt_entrega_falta.put("tamanhoColuna",23);		listaColunas.add(dt_entrega_falta);	DataMap dt_prev_entrega_nota = new DataMap();		dt_prev_entrega_nota.put("nomeColuna","DT_PREV_ENTREGA_NOTA");		dt_prev_entrega_nota.put("tipoColuna","T_DATA");		dt_prev_entrega_nota.put("tamanhoColuna",23);		listaColunas.add(dt_prev_entrega_nota);	DataMap dt_prev_entrega_falta = new DataMap();		dt_prev_entrega_falta.put("nomeColuna","DT_PREV_ENTREGA_FALTA");		dt_prev_entrega_falta.put("tipoColuna","T_DATA");		dt_prev_entrega_falta.put("tamanhoColuna",23);		listaColunas.add(dt_prev_entrega_falta);return listaColunas;} /**
* Retorna a mensagem de erro para a chave informada: a cadastrada em
* {@link MensagemLyceum}, se houver, senão o texto padrão. Chaves
* desconhecidas são devolvidas sem alteração.
* @param erro chave da mensagem {@link String}.
* @return A mensagem de erro personalizada {@link String}.
*/
public String getErrorMessage(String erro){if (erro.equals("lyceum.ly_entrega_diario.cadastro.campo.disciplina.nao.informado")){if (!erro.equals(MensagemLyceum.get(erro))){return MensagemLyceum.get(erro);}
// Reached when MensagemLyceum.get returned the key itself, which this code takes as "no registered
// text", so the built-in default is used. A null key fails earlier, on erro.equals, with a
// NullPointerException.
return "Campo disciplina não informado.";}	else if (erro.equals("lyceum.ly_entrega_diario.cadastro.tamanho.campo.disciplina.nao.permitido")){if (!erro.equals(MensagemLyceum.get(erro))){return MensagemLyceum.get(erro);}
// The "tamanho" keys are the ones thrown by validarTamanhoCampos. Their limits match tamanhoColuna
// in getDefinicaoColunas: 20, 20, 4, 2 and 15.
return "Tamanho do campo disciplina não permitido.";}	else if (erro.equals("lyceum.ly_entrega_diario.cadastro.campo.turma.nao.informado")){if (!erro.equals(MensagemLyceum.get(erro))){return MensagemLyceum.get(erro);}
return "Campo turma não informado.";}	else if (erro.equals("lyceum.ly_entrega_diario.cadastro.tamanho.campo.turma.nao.permitido")){if (!erro.equals(MensagemLyceum.get(erro))){return MensagemLyceum.get(erro);}
return "Tamanho do campo turma não permitido.";}	else if (erro.equals("lyceum.ly_entrega_diario.cadastro.campo.ano.nao.informado")){if (!erro.equals(MensagemLyceum.get(erro))){return MensagemLyceum.get(erro);}
return "Campo ano não informado.";}	else if (erro.equals("lyceum.ly_entrega_diario.cadastro.tamanho.campo.ano.nao.permitido")){if (!erro.equals(MensagemLyceum.get(erro))){return MensagemLyceum.get(erro);}
return "Tamanho do campo ano não permitido.";}	else if (erro.equals("lyceum.ly_entrega_diario.cadastro.campo.periodo.nao.informado")){if (!erro.equals(MensagemLyceum.get(erro))){return MensagemLyceum.get(erro);}
return "Campo periodo não informado.";}	else if (erro.equals("lyceum.ly_entrega_diario.cadastro.tamanho.campo.periodo.nao.permitido")){if (!erro.equals(MensagemLyceum.get(erro))){return MensagemLyceum.get(erro);}
return "Tamanho do campo periodo não permitido.";}	else if (erro.equals("lyceum.ly_entrega_diario.cadastro.campo.num_func.nao.informado")){if (!erro.equals(MensagemLyceum.get(erro))){return MensagemLyceum.get(erro);}
return "Campo num_func não informado.";}	else if (erro.equals("lyceum.ly_entrega_diario.cadastro.tamanho.campo.num_func.nao.permitido")){if (!erro.equals(MensagemLyceum.get(erro))){return MensagemLyceum.get(erro);}
// This key and the "ja.cadastrado" key below are the only ones used by validarPrimaryKey. Removals
// and alterations of a missing row raise the first; insertion of an existing key raises the
// second.
return "Tamanho do campo num_func não permitido.";}	else if (erro.equals("lyceum.ly_entrega_diario.cadastro.entregadiario.nao.cadastrado")){if (!erro.equals(MensagemLyceum.get(erro))){return MensagemLyceum.get(erro);}
return "EntregaDiario não cadastrado.";}	else if (erro.equals("lyceum.ly_entrega_diario.cadastro.entregadiario.ja.cadastrado")){if (!erro.equals(MensagemLyceum.get(erro))){return MensagemLyceum.get(erro);}
// The four "insercao/alteracao ... associado" keys are never written literally by the validators.
// The foreign-key checks build them from the operation's lower-cased text, so they must keep
// exactly this spelling.
return "EntregaDiario já cadastrado.";}	else if (erro.equals("lyceum.ly_entrega_diario.cadastro.insercao.nao.permitida.nao.existe.docente.associado.a.entregadiario")){if (!erro.equals(MensagemLyceum.get(erro))){return MensagemLyceum.get(erro);}
return "Inserção não permitida: não existe Docente associado a EntregaDiario.";}	else if (erro.equals("lyceum.ly_entrega_diario.cadastro.alteracao.nao.permitida.nao.existe.docente.associado.a.entregadiario")){if (!erro.equals(MensagemLyceum.get(erro))){return MensagemLyceum.get(erro);}
return "Alteração não permitida: não existe Docente associado a EntregaDiario.";}	else if (erro.equals("lyceum.ly_entrega_diario.cadastro.insercao.nao.permitida.nao.existe.turma.associado.a.entregadiario")){if (!erro.equals(MensagemLyceum.get(erro))){return MensagemLyceum.get(erro);}
return "Inserção não permitida: não existe Turma associado a EntregaDiario.";}	else if (erro.equals("lyceum.ly_entrega_diario.cadastro.alteracao.nao.permitida.nao.existe.turma.associado.a.entregadiario")){if (!erro.equals(MensagemLyceum.get(erro))){return MensagemLyceum.get(erro);}
return "Alteração não permitida: não existe Turma associado a EntregaDiario.";}
// Any key not matched above is returned unchanged, so an unknown key becomes the exception message
// verbatim.
return erro;}
/**
* Valida se existem campos obrigatórios nulos ou vazios da entidade.
* @param entidade Entidade que será validada.
@see {@link Ly_entrega_diario}
* @param validaIdentity <b>false</b> em inclusões; não é usado por esta entidade.
*/
protected void validarNull(Ly_entrega_diario entidade, boolean validaIdentity){if (Validacoes.ehNullOuVazio(entidade.getDisciplina())){throw new LyceumException(getErrorMessage("lyceum.ly_entrega_diario.cadastro.campo.disciplina.nao.informado"));}	if (Validacoes.ehNullOuVazio(entidade.getTurma())){throw new LyceumException(getErrorMessage("lyceum.ly_entrega_diario.cadastro.campo.turma.nao.informado"));}	if (Validacoes.ehNullOuVazio(entidade.getAno())){throw new LyceumException(getErrorMessage("lyceum.ly_entrega_diario.cadastro.campo.ano.nao.informado"));}	if (Validacoes.ehNullOuVazio(entidade.getPeriodo())){throw new LyceumException(getErrorMessage("lyceum.ly_entrega_diario.cadastro.campo.periodo.nao.informado"));}	if (Validacoes.ehNullOuVazio(entidade.getNum_func())){throw new LyceumException(getErrorMessage("lyceum.ly_entrega_diario.cadastro.campo.num_func.nao.informado"));}
}
	/**
* Valida os tamanhos dos campos.
* @param entidade Entidade que será validada.
@see {@link Ly_entrega_diario}
*/
protected void validarTamanhoCampos(Ly_entrega_diario entidade){if ((entidade.getDisciplina() != null) && (entidade.getDisciplina().length() > 20)){		throw new LyceumException(getErrorMessage("lyceum.ly_entrega_diario.cadastro.tamanho.campo.disciplina.nao.permitido"));}
// Null fields are skipped here because validarNull already rejects them for required fields. These
// checks only bound the length of values that are present.
if ((entidade.getTurma() != null) && (entidade.getTurma().length() > 20)){		throw new LyceumException(getErrorMessage("lyceum.ly_entrega_diario.cadastro.tamanho.campo.turma.nao.permitido"));}
// Numeric fields are measured by their decimal text. For example, ano 2024 gives "2024" (4
// characters) and passes, while 12345 gives 5 characters and is rejected. A minus sign counts, so
// -100 is 4 characters and passes.
if ((entidade.getAno() != null) && (entidade.getAno().toString().length() > 4)){		throw new LyceumException(getErrorMessage("lyceum.ly_entrega_diario.cadastro.tamanho.campo.ano.nao.permitido"));}
// A periodo of 99 gives "99" and passes. A periodo of 100 gives "100", which is 3 characters, and
// is rejected.
if ((entidade.getPeriodo() != null) && (entidade.getPeriodo().toString().length() > 2)){		throw new LyceumException(getErrorMessage("lyceum.ly_entrega_diario.cadastro.tamanho.campo.periodo.nao.permitido"));}
// A num_func with 16 digits, such as 1234567890123456, is rejected. One with 15 digits or fewer
// passes.
if ((entidade.getNum_func() != null) && (entidade.getNum_func().toString().length() > 15)){		throw new LyceumException(getErrorMessage("lyceum.ly_entrega_diario.cadastro.tamanho.campo.num_func.nao.permitido"));}
}

	/**
	 * Picks which snapshot to check by operation, running the null checks before the size checks
	 * on each. Any operation other than the three tested here validates nothing.
	 */
	@Override
	protected void validarCampos(Ly_entrega_diario entidadeVelha, Ly_entrega_diario entidadeNova, OperacaoDAO operacao) {
		if (operacao==OperacaoDAO.INSERCAO){
			// The false flag marks an insertion. The javadoc above says validarNull ignores it for
			// this entity, and its body never reads it.
			validarNull(entidadeNova,false);
			validarTamanhoCampos(entidadeNova);
		}else if(operacao==OperacaoDAO.REMOCAO){
			// A removal has only the stored row, so the old snapshot is the one validated.
			validarNull(entidadeVelha,true);
			validarTamanhoCampos(entidadeVelha);
		}else if(operacao==OperacaoDAO.ALTERACAO){
			// On alteration both snapshots must be complete and within size. The new one is
			// checked first, so its errors are reported before any problem in the old row.
			validarNull(entidadeNova,true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha,true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Checks key existence through the repository, with a different rule for each operation. Any
	 * operation not listed passes without a lookup.
	 */
	@Override
	protected void validarPrimaryKey(Ly_entrega_diario entidadeVelha, Ly_entrega_diario entidadeNova, OperacaoDAO operacao) {
		if (operacao==OperacaoDAO.REMOCAO){
			// A removal requires a non-null key that the repository finds. A null key is reported
			// as "não cadastrado", the same as a missing row.
			if ((entidadeVelha.getPK() == null) || (!getRepositorio().existePK(entidadeVelha.getPK(), Ly_entrega_diario.class))){
				throw new LyceumException(getErrorMessage("lyceum.ly_entrega_diario.cadastro.entregadiario.nao.cadastrado"));
			}
		}else if(operacao==OperacaoDAO.ALTERACAO){
			// On alteration the new snapshot's key must already exist. A null key skips the lookup
			// entirely, so it passes this check.
			if ((entidadeNova.getPK() != null) && (!getRepositorio().existePK(entidadeNova.getPK(), Ly_entrega_diario.class))){
				throw new LyceumException(getErrorMessage("lyceum.ly_entrega_diario.cadastro.entregadiario.nao.cadastrado"));
			}
		}else if(operacao==OperacaoDAO.INSERCAO){
			// An insertion fails only when the key is non-null and already stored. A null key
			// passes without a lookup.
			if ((entidadeNova.getPK() != null) && (getRepositorio().existePK(entidadeNova.getPK(), Ly_entrega_diario.class))){
				throw new LyceumException(getErrorMessage("lyceum.ly_entrega_diario.cadastro.entregadiario.ja.cadastrado"));
			}
		}
	}
	/** <b>FOREIGN KEY fkLyEntregaDiarioLyDocente</b><br>
* FOREIGN KEY (NUM_FUNC) REFERENCES LY_DOCENTE(NUM_FUNC)
* <br>
*/
protected void validarForeignKeyFkLyEntregaDiarioLyDocente(Ly_entrega_diario entidadeVelha, Ly_entrega_diario entidadeNova, OperacaoDAO operacao){

		// Checks that NUM_FUNC refers to an existing LY_DOCENTE row. It only runs on insertion or
		// alteration; removals are never checked.
		if ((operacao==OperacaoDAO.INSERCAO) || (operacao==OperacaoDAO.ALTERACAO)){
			// A null num_func is not looked up, because a missing value is left to validarNull to
			// reject.
			if (entidadeNova.getNum_func()==null) {return;}
			// On alteration an unchanged num_func skips the query, because the stored value was
			// already accepted. The equals call is made on the new value, which is known to be
			// non-null at this point.
			if ((operacao==OperacaoDAO.ALTERACAO) && (entidadeNova.getNum_func().equals(entidadeVelha.getNum_func()))){
				return;
			}
			// The query only tests whether a matching row exists. DISTINCT 1 returns at most one
			// row however many docentes share the number.
			String query = " SELECT DISTINCT 1 FROM LY_DOCENTE WHERE  LY_DOCENTE.NUM_FUNC = :num_func ";
			Map<String,Object> params = new HashMap<>();
			params.put("num_func", entidadeNova.getNum_func());
			// The value is passed as a named parameter, not concatenated into the SQL text.
			// Calling toString on the String query just returns the same text.
			if(!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// Builds the message key from the operation text. For example, if toString gives
				// "INSERCAO", the key becomes
				// lyceum.ly_entrega_diario.cadastro.insercao.nao.permitida.nao.existe.docente.associado.a.entregadiario,
				// which is one of the keys getErrorMessage knows.
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_entrega_diario.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.docente.associado.a.entregadiario").toString()));
			}
		}
}
	/** <b>FOREIGN KEY fkLyEntregaDiarioLyTurma</b><br>
* FOREIGN KEY (TURMA,DISCIPLINA,PERIODO,ANO) REFERENCES LY_TURMA(TURMA,DISCIPLINA,SEMESTRE,ANO)
* <br>
*/
protected void validarForeignKeyFkLyEntregaDiarioLyTurma(Ly_entrega_diario entidadeVelha, Ly_entrega_diario entidadeNova, OperacaoDAO operacao){

		// Checks that the four-column reference to LY_TURMA exists. Like the docente check, it
		// only runs for insertion and alteration.
		if ((operacao==OperacaoDAO.INSERCAO) || (operacao==OperacaoDAO.ALTERACAO)){
			// If any part of the composite reference is null, the lookup is skipped entirely. No
			// partial match is attempted.
			if ((entidadeNova.getTurma() == null) 			|| (entidadeNova.getDisciplina() == null) 			|| (entidadeNova.getPeriodo() == null) 			|| (entidadeNova.getAno() == null)) {return;}
			// The query is skipped only when all four parts are unchanged. Changing just ano, for
			// example from 2023 to 2024, forces a new lookup.
			if ((operacao==OperacaoDAO.ALTERACAO) && (entidadeNova.getTurma().equals(entidadeVelha.getTurma()))
&& (entidadeNova.getDisciplina().equals(entidadeVelha.getDisciplina()))
&& (entidadeNova.getPeriodo().equals(entidadeVelha.getPeriodo()))
&& (entidadeNova.getAno().equals(entidadeVelha.getAno()))){
				return;
			}
			// This entity's PERIODO column is matched against LY_TURMA.SEMESTRE. The foreign key
			// pairs them under different names.
			String query = " SELECT DISTINCT 1 FROM LY_TURMA WHERE "
					+" LY_TURMA.TURMA = :turma "
										+" AND "
					+" LY_TURMA.DISCIPLINA = :disciplina "
										+" AND "
					+" LY_TURMA.SEMESTRE = :periodo "
										+" AND "
					+" LY_TURMA.ANO = :ano ";
			// The parameter names must match the :turma, :disciplina, :periodo and :ano
			// placeholders exactly.
			Map<String,Object> params = new HashMap<>();
			params.put("turma", entidadeNova.getTurma());
			params.put("disciplina", entidadeNova.getDisciplina());
			params.put("periodo", entidadeNova.getPeriodo());
			params.put("ano", entidadeNova.getAno());
			if(!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The key is built the same way as in the docente check, but with the "turma"
				// suffix. An operation text other than insercao or alteracao produces a key
				// getErrorMessage does not know, and that key is returned as is.
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_entrega_diario.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.turma.associado.a.entregadiario").toString()));
			}
		}
}

	/**
	 * Runs both foreign-key checks in turn. The first failure throws, so a bad docente hides any
	 * turma error in the same call.
	 */
	@Override
	protected void validarForeignKey(Ly_entrega_diario entidadeVelha, Ly_entrega_diario entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkLyEntregaDiarioLyDocente(entidadeVelha,entidadeNova,operacao);
		validarForeignKeyFkLyEntregaDiarioLyTurma(entidadeVelha,entidadeNova,operacao);
	}
	/**
* @param entidade {@link Ly_entrega_diario}
* @return o código de erro retornado da execução da procedure prI, ou null se ela não existir.
*/
@Override
protected String executePrI(Ly_entrega_diario entidade){
// When the procedure is absent, null is returned and nothing is bound or executed. Callers
// therefore see null rather than an empty code.
if (!existeEP("a_APrI_LY_ENTREGA_DIARIO")){
return null;
}
// Only the statement is opened in the try-with-resources below. The connection comes from the
// repository and this method does not close it.
Connection conn = getRepositorio().getConnection();
String erro = "";
// The ten-parameter call matches the one error slot plus the nine columns, in getDefinicaoColunas
// order.
try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_ENTREGA_DIARIO(?,?,?,?,?,?,?,?,?,?)}")) {

	// Slot 1 is sent as null. Slots 1-10 are all registered as outputs, so the procedure may
	// rewrite any column before the insert. Numbers go as BigDecimal and dates as
	// java.sql.Timestamp built from the same millisecond value.
	stmt.setString(1, null);			stmt.setString(2, entidade.getDisciplina());			stmt.setString(3, entidade.getTurma());			stmt.setBigDecimal(4, (entidade.getAno()!=null?new BigDecimal(entidade.getAno().shortValue()):null));			stmt.setBigDecimal(5, (entidade.getPeriodo()!=null?new BigDecimal(entidade.getPeriodo().byteValue()):null));			stmt.setBigDecimal(6, (entidade.getNum_func()!=null?new BigDecimal(entidade.getNum_func().longValue()):null));			stmt.setTimestamp(7, (entidade.getDt_entrega_nota()!=null?new java.sql.Timestamp(entidade.getDt_entrega_nota().getTime()):null));			stmt.setTimestamp(8, (entidade.getDt_entrega_falta()!=null?new java.sql.Timestamp(entidade.getDt_entrega_falta().getTime()):null));			stmt.setTimestamp(9, (entidade.getDt_prev_entrega_nota()!=null?new java.sql.Timestamp(entidade.getDt_prev_entrega_nota().getTime()):null));			stmt.setTimestamp(10, (entidade.getDt_prev_entrega_falta()!=null?new java.sql.Timestamp(entidade.getDt_prev_entrega_falta().getTime()):null));	stmt.registerOutParameter(1, java.sql.Types.VARCHAR);	stmt.registerOutParameter(2, java.sql.Types.VARCHAR);	stmt.registerOutParameter(3, java.sql.Types.VARCHAR);	stmt.registerOutParameter(4, java.sql.Types.NUMERIC);	stmt.registerOutParameter(5, java.sql.Types.NUMERIC);	stmt.registerOutParameter(6, java.sql.Types.NUMERIC);	stmt.registerOutParameter(7, java.sql.Types.TIMESTAMP);	stmt.registerOutParameter(8, java.sql.Types.TIMESTAMP);	stmt.registerOutParameter(9, java.sql.Types.TIMESTAMP);	stmt.registerOutParameter(10, java.sql.Types.TIMESTAMP);
	// The procedure runs with every slot bound. An SQLException from it goes to the catch below.
	stmt.execute();
// Slot 1 carries whatever code the procedure wrote. It is returned as is, and an SQL NULL comes
// back as null.
erro = stmt.getString(1);
	// Output slots 2-10 overwrite the caller's entity in place, so values changed by the procedure
	// are what the rest of the operation sees. They must be read after execute and in the same
	// slot order as the binding.
	entidade.setDisciplina(stmt.getString(2));	entidade.setTurma(stmt.getString(3));	entidade.setAno((Short)stmt.getShort(4));	entidade.setPeriodo((Byte)stmt.getByte(5));	entidade.setNum_func((Long)stmt.getLong(6));	entidade.setDt_entrega_nota(stmt.getTimestamp(7));	entidade.setDt_entrega_falta(stmt.getTimestamp(8));	entidade.setDt_prev_entrega_nota(stmt.getTimestamp(9));	entidade.setDt_prev_entrega_falta(stmt.getTimestamp(10));
// The error code is returned only after the entity has been updated.
return erro; }catch (SQLException e) {
	// Both branches throw the same exception type, built only from the driver's message. The SQL
	// error code therefore does not reach the caller.
	if (e.getErrorCode() > 50000){
		throw new TechneApplicationException(e.getMessage());
	}
throw new TechneApplicationException(e.getMessage());}
}

/**
* @param entidade {@link Ly_entrega_diario}
* @return o código de erro retornado da execução da procedure poI, ou null se ela não existir.
*/
@Override
protected String executePoI(Ly_entrega_diario entidade){
// Returns null without touching the database when this procedure does not exist.
if (!existeEP("a_APoI_LY_ENTREGA_DIARIO")){
return null;
}
// As in the other hooks, only the statement is closed here, not the connection.
Connection conn = getRepositorio().getConnection();
String erro = "";
// Same ten-slot layout as the first procedure hook: error code first, then the nine column values.
try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_ENTREGA_DIARIO(?,?,?,?,?,?,?,?,?,?)}")) {

	// Only slot 1 is registered as an output here. The column values are input only, and the
	// entity is never updated from this call.
	stmt.setString(1, null);			stmt.setString(2, entidade.getDisciplina());			stmt.setString(3, entidade.getTurma());			stmt.setBigDecimal(4, (entidade.getAno()!=null?new BigDecimal(entidade.getAno().shortValue()):null));			stmt.setBigDecimal(5, (entidade.getPeriodo()!=null?new BigDecimal(entidade.getPeriodo().byteValue()):null));			stmt.setBigDecimal(6, (entidade.getNum_func()!=null?new BigDecimal(entidade.getNum_func().longValue()):null));			stmt.setTimestamp(7, (entidade.getDt_entrega_nota()!=null?new java.sql.Timestamp(entidade.getDt_entrega_nota().getTime()):null));			stmt.setTimestamp(8, (entidade.getDt_entrega_falta()!=null?new java.sql.Timestamp(entidade.getDt_entrega_falta().getTime()):null));			stmt.setTimestamp(9, (entidade.getDt_prev_entrega_nota()!=null?new java.sql.Timestamp(entidade.getDt_prev_entrega_nota().getTime()):null));			stmt.setTimestamp(10, (entidade.getDt_prev_entrega_falta()!=null?new java.sql.Timestamp(entidade.getDt_prev_entrega_falta().getTime()):null));	stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
	stmt.execute();
// The returned code comes straight from slot 1; no other output is read.
erro = stmt.getString(1);
return erro; }catch (SQLException e) {
	// Any SQLException becomes a TechneApplicationException carrying only its message, whatever
	// its error code.
	if (e.getErrorCode() > 50000){
		throw new TechneApplicationException(e.getMessage());
	}
throw new TechneApplicationException(e.getMessage());}
}

/**
* @param entidadeNova {@link Ly_entrega_diario}
* @param entidadeVelha {@link Ly_entrega_diario}
* @return o código de erro retornado da execução da procedure prU, ou null se ela não existir.
*/
@Override
protected String executePrU(Ly_entrega_diario entidadeNova, Ly_entrega_diario entidadeVelha){
// Returns null when the procedure is absent, so no binding or call happens.
if (!existeEP("a_APrU_LY_ENTREGA_DIARIO")){
return null;
}
// The connection is borrowed from the repository; the try-with-resources below closes only the
// statement.
Connection conn = getRepositorio().getConnection();
String erro = "";
// Nineteen placeholders: the error slot plus two copies of the nine columns. Their order must
// match the procedure's signature exactly.
try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_ENTREGA_DIARIO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
// There are nineteen parameters: slot 1 is the error code, slots 2-10 are the old values and slots
// 11-19 are the new values, both in getDefinicaoColunas order.
	// Old values (2-10) are input only. Only the new values (11-19) and slot 1 are registered as
	// outputs, so the procedure can adjust what will be stored.
	stmt.setString(1, null);	stmt.setString(2, entidadeVelha.getDisciplina());	stmt.setString(3, entidadeVelha.getTurma());	stmt.setBigDecimal(4, (entidadeVelha.getAno()!=null?new BigDecimal(entidadeVelha.getAno().shortValue()):null));	stmt.setBigDecimal(5, (entidadeVelha.getPeriodo()!=null?new BigDecimal(entidadeVelha.getPeriodo().byteValue()):null));	stmt.setBigDecimal(6, (entidadeVelha.getNum_func()!=null?new BigDecimal(entidadeVelha.getNum_func().longValue()):null));	stmt.setTimestamp(7, (entidadeVelha.getDt_entrega_nota()!=null?new java.sql.Timestamp(entidadeVelha.getDt_entrega_nota().getTime()):null));	stmt.setTimestamp(8, (entidadeVelha.getDt_entrega_falta()!=null?new java.sql.Timestamp(entidadeVelha.getDt_entrega_falta().getTime()):null));	stmt.setTimestamp(9, (entidadeVelha.getDt_prev_entrega_nota()!=null?new java.sql.Timestamp(entidadeVelha.getDt_prev_entrega_nota().getTime()):null));	stmt.setTimestamp(10, (entidadeVelha.getDt_prev_entrega_falta()!=null?new java.sql.Timestamp(entidadeVelha.getDt_prev_entrega_falta().getTime()):null));	stmt.setString(11, entidadeNova.getDisciplina());	stmt.setString(12, entidadeNova.getTurma());	stmt.setBigDecimal(13, (entidadeNova.getAno()!=null?new BigDecimal(entidadeNova.getAno().shortValue()):null));	stmt.setBigDecimal(14, (entidadeNova.getPeriodo()!=null?new BigDecimal(entidadeNova.getPeriodo().byteValue()):null));	stmt.setBigDecimal(15, (entidadeNova.getNum_func()!=null?new BigDecimal(entidadeNova.getNum_func().longValue()):null));	stmt.setTimestamp(16, (entidadeNova.getDt_entrega_nota()!=null?new java.sql.Timestamp(entidadeNova.getDt_entrega_nota().getTime()):null));	stmt.setTimestamp(17, (entidadeNova.getDt_entrega_falta()!=null?new java.sql.Timestamp(entidadeNova.getDt_entrega_falta().getTime()):null));	stmt.setTimestamp(18, (entidadeNova.getDt_prev_entrega_nota()!=null?new java.sql.Timestamp(entidadeNova.getDt_prev_entrega_nota().getTime()):null));	stmt.setTimestamp(19, (entidadeNova.getDt_prev_entrega_falta()!=null?new java.sql.Timestamp(entidadeNova.getDt_prev_entrega_falta().getTime()):null));	stmt.registerOutParameter(1, java.sql.Types.VARCHAR);	stmt.registerOutParameter(11, java.sql.Types.VARCHAR);	stmt.registerOutParameter(12, java.sql.Types.VARCHAR);	stmt.registerOutParameter(13, java.sql.Types.NUMERIC);	stmt.registerOutParameter(14, java.sql.Types.NUMERIC);	stmt.registerOutParameter(15, java.sql.Types.NUMERIC);	stmt.registerOutParameter(16, java.sql.Types.TIMESTAMP);	stmt.registerOutParameter(17, java.sql.Types.TIMESTAMP);	stmt.registerOutParameter(18, java.sql.Types.TIMESTAMP);	stmt.registerOutParameter(19, java.sql.Types.TIMESTAMP);
	// Executes with the old row in slots 2-10 and the proposed row in 11-19.
	stmt.execute();
// The error code is read from slot 1 before the new values are copied back.
erro = stmt.getString(1);
	// Only entidadeNova is rewritten, from slots 11-19. entidadeVelha keeps the values it had,
	// because its slots were never registered as outputs.
	entidadeNova.setDisciplina(stmt.getString(11));	entidadeNova.setTurma(stmt.getString(12));	entidadeNova.setAno((Short)stmt.getShort(13));	entidadeNova.setPeriodo((Byte)stmt.getByte(14));	entidadeNova.setNum_func((Long)stmt.getLong(15));	entidadeNova.setDt_entrega_nota(stmt.getTimestamp(16));	entidadeNova.setDt_entrega_falta(stmt.getTimestamp(17));	entidadeNova.setDt_prev_entrega_nota(stmt.getTimestamp(18));	entidadeNova.setDt_prev_entrega_falta(stmt.getTimestamp(19));
// The code is returned after entidadeNova reflects the procedure's outputs.
return erro; }catch (SQLException e) {
	// Both branches wrap the message alone in a TechneApplicationException.
	if (e.getErrorCode() > 50000){
		throw new TechneApplicationException(e.getMessage());
	}
throw new TechneApplicationException(e.getMessage());}
 }

/**
* @param entidadeNova {@link Ly_entrega_diario}
* @param entidadeVelha {@link Ly_entrega_diario}
* @return o código de erro retornado da execução da procedure poU, ou null se ela não existir.
*/
@Override
protected String executePoU(Ly_entrega_diario entidadeNova, Ly_entrega_diario entidadeVelha){
// No procedure means a null result and no database call.
if (!existeEP("a_APoU_LY_ENTREGA_DIARIO")){
return null;
}
// The statement is closed by the try-with-resources; the connection is left as the repository gave
// it.
Connection conn = getRepositorio().getConnection();
String erro = "";
// Same nineteen-slot layout as the update hook above: error code, old values 2-10, new values
// 11-19.
try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_ENTREGA_DIARIO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
	// Only slot 1 is registered as an output, so neither snapshot is changed by this call.
	stmt.setString(1, null);	stmt.setString(2, entidadeVelha.getDisciplina());	stmt.setString(3, entidadeVelha.getTurma());	stmt.setBigDecimal(4, (entidadeVelha.getAno()!=null?new BigDecimal(entidadeVelha.getAno().shortValue()):null));	stmt.setBigDecimal(5, (entidadeVelha.getPeriodo()!=null?new BigDecimal(entidadeVelha.getPeriodo().byteValue()):null));	stmt.setBigDecimal(6, (entidadeVelha.getNum_func()!=null?new BigDecimal(entidadeVelha.getNum_func().longValue()):null));	stmt.setTimestamp(7, (entidadeVelha.getDt_entrega_nota()!=null?new java.sql.Timestamp(entidadeVelha.getDt_entrega_nota().getTime()):null));	stmt.setTimestamp(8, (entidadeVelha.getDt_entrega_falta()!=null?new java.sql.Timestamp(entidadeVelha.getDt_entrega_falta().getTime()):null));	stmt.setTimestamp(9, (entidadeVelha.getDt_prev_entrega_nota()!=null?new java.sql.Timestamp(entidadeVelha.getDt_prev_entrega_nota().getTime()):null));	stmt.setTimestamp(10, (entidadeVelha.getDt_prev_entrega_falta()!=null?new java.sql.Timestamp(entidadeVelha.getDt_prev_entrega_falta().getTime()):null));	stmt.setString(11, entidadeNova.getDisciplina());	stmt.setString(12, entidadeNova.getTurma());	stmt.setBigDecimal(13, (entidadeNova.getAno()!=null?new BigDecimal(entidadeNova.getAno().shortValue()):null));	stmt.setBigDecimal(14, (entidadeNova.getPeriodo()!=null?new BigDecimal(entidadeNova.getPeriodo().byteValue()):null));	stmt.setBigDecimal(15, (entidadeNova.getNum_func()!=null?new BigDecimal(entidadeNova.getNum_func().longValue()):null));	stmt.setTimestamp(16, (entidadeNova.getDt_entrega_nota()!=null?new java.sql.Timestamp(entidadeNova.getDt_entrega_nota().getTime()):null));	stmt.setTimestamp(17, (entidadeNova.getDt_entrega_falta()!=null?new java.sql.Timestamp(entidadeNova.getDt_entrega_falta().getTime()):null));	stmt.setTimestamp(18, (entidadeNova.getDt_prev_entrega_nota()!=null?new java.sql.Timestamp(entidadeNova.getDt_prev_entrega_nota().getTime()):null));	stmt.setTimestamp(19, (entidadeNova.getDt_prev_entrega_falta()!=null?new java.sql.Timestamp(entidadeNova.getDt_prev_entrega_falta().getTime()):null));	stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
	stmt.execute();
// The procedure's code from slot 1 is the method's only result.
erro = stmt.getString(1);
return erro; }catch (SQLException e) {
	// Every SQLException is rethrown as a TechneApplicationException built from its message.
	if (e.getErrorCode() > 50000){
		throw new TechneApplicationException(e.getMessage());
	}
throw new TechneApplicationException(e.getMessage());}
 }

/**
* @param entidade {@link Ly_entrega_diario}
* @return o código de erro retornado da execução da procedure prD, ou null se ela não existir.
*/
@Override
protected String executePrD(Ly_entrega_diario entidade){
// Returns null and skips the call when this procedure is not present.
if (!existeEP("a_APrD_LY_ENTREGA_DIARIO")){
return null;
}
// Only the statement below is closed by this method.
Connection conn = getRepositorio().getConnection();
String erro = "";
// Ten slots: error code, then the nine columns of the row being removed.
try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_ENTREGA_DIARIO(?,?,?,?,?,?,?,?,?,?)}")) {

	// All ten slots are registered as outputs, as in the ten-slot hook that copies values back.
	// The procedure can therefore change the entity's values during removal.
	stmt.setString(1, null);			stmt.setString(2, entidade.getDisciplina());			stmt.setString(3, entidade.getTurma());			stmt.setBigDecimal(4, (entidade.getAno()!=null?new BigDecimal(entidade.getAno().shortValue()):null));			stmt.setBigDecimal(5, (entidade.getPeriodo()!=null?new BigDecimal(entidade.getPeriodo().byteValue()):null));			stmt.setBigDecimal(6, (entidade.getNum_func()!=null?new BigDecimal(entidade.getNum_func().longValue()):null));			stmt.setTimestamp(7, (entidade.getDt_entrega_nota()!=null?new java.sql.Timestamp(entidade.getDt_entrega_nota().getTime()):null));			stmt.setTimestamp(8, (entidade.getDt_entrega_falta()!=null?new java.sql.Timestamp(entidade.getDt_entrega_falta().getTime()):null));			stmt.setTimestamp(9, (entidade.getDt_prev_entrega_nota()!=null?new java.sql.Timestamp(entidade.getDt_prev_entrega_nota().getTime()):null));			stmt.setTimestamp(10, (entidade.getDt_prev_entrega_falta()!=null?new java.sql.Timestamp(entidade.getDt_prev_entrega_falta().getTime()):null));	stmt.registerOutParameter(1, java.sql.Types.VARCHAR);	stmt.registerOutParameter(2, java.sql.Types.VARCHAR);	stmt.registerOutParameter(3, java.sql.Types.VARCHAR);	stmt.registerOutParameter(4, java.sql.Types.NUMERIC);	stmt.registerOutParameter(5, java.sql.Types.NUMERIC);	stmt.registerOutParameter(6, java.sql.Types.NUMERIC);	stmt.registerOutParameter(7, java.sql.Types.TIMESTAMP);	stmt.registerOutParameter(8, java.sql.Types.TIMESTAMP);	stmt.registerOutParameter(9, java.sql.Types.TIMESTAMP);	stmt.registerOutParameter(10, java.sql.Types.TIMESTAMP);
	// Runs the procedure with the row's current values bound.
	stmt.execute();
// The returned code is taken from slot 1 after execution.
erro = stmt.getString(1);
	// The entity passed in is overwritten with output slots 2-10, so later steps work with
	// whatever the procedure returned.
	entidade.setDisciplina(stmt.getString(2));	entidade.setTurma(stmt.getString(3));	entidade.setAno((Short)stmt.getShort(4));	entidade.setPeriodo((Byte)stmt.getByte(5));	entidade.setNum_func((Long)stmt.getLong(6));	entidade.setDt_entrega_nota(stmt.getTimestamp(7));	entidade.setDt_entrega_falta(stmt.getTimestamp(8));	entidade.setDt_prev_entrega_nota(stmt.getTimestamp(9));	entidade.setDt_prev_entrega_falta(stmt.getTimestamp(10));
// The code is returned only after the entity has been refreshed.
return erro; }catch (SQLException e) {
	// Both paths wrap only the exception message in a TechneApplicationException.
	if (e.getErrorCode() > 50000){
		throw new TechneApplicationException(e.getMessage());
	}
throw new TechneApplicationException(e.getMessage());}
 }

/**
* @param entidade {@link Ly_entrega_diario}
* @return o código de erro retornado da execução da procedure poD, ou null se ela não existir.
*/
@Override
protected String executePoD(Ly_entrega_diario entidade){
// Absent procedure means a null code and no call.
if (!existeEP("a_APoD_LY_ENTREGA_DIARIO")){
return null;
}
// The connection is obtained from the repository and not closed here.
Connection conn = getRepositorio().getConnection();
String erro = "";
// Ten slots: error code, then the nine columns of the removed row.
try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_ENTREGA_DIARIO(?,?,?,?,?,?,?,?,?,?)}")) {

	// Only slot 1 is an output, so the entity is left unchanged by this call.
	stmt.setString(1, null);			stmt.setString(2, entidade.getDisciplina());			stmt.setString(3, entidade.getTurma());			stmt.setBigDecimal(4, (entidade.getAno()!=null?new BigDecimal(entidade.getAno().shortValue()):null));			stmt.setBigDecimal(5, (entidade.getPeriodo()!=null?new BigDecimal(entidade.getPeriodo().byteValue()):null));			stmt.setBigDecimal(6, (entidade.getNum_func()!=null?new BigDecimal(entidade.getNum_func().longValue()):null));			stmt.setTimestamp(7, (entidade.getDt_entrega_nota()!=null?new java.sql.Timestamp(entidade.getDt_entrega_nota().getTime()):null));			stmt.setTimestamp(8, (entidade.getDt_entrega_falta()!=null?new java.sql.Timestamp(entidade.getDt_entrega_falta().getTime()):null));			stmt.setTimestamp(9, (entidade.getDt_prev_entrega_nota()!=null?new java.sql.Timestamp(entidade.getDt_prev_entrega_nota().getTime()):null));			stmt.setTimestamp(10, (entidade.getDt_prev_entrega_falta()!=null?new java.sql.Timestamp(entidade.getDt_prev_entrega_falta().getTime()):null));	stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
	stmt.execute();
// The method's result is slot 1 as written by the procedure.
erro = stmt.getString(1);
return erro; }catch (SQLException e) {
	// Any SQLException is rethrown as a TechneApplicationException with its message only.
	if (e.getErrorCode() > 50000){
		throw new TechneApplicationException(e.getMessage());
	}
throw new TechneApplicationException(e.getMessage());}
 }


}
