/*
 * Describes and validates rows of the LY_COBRANCA_QUITADA table for the generic ServicoDAO layer,
 * and wraps six optional stored procedures named after that table. getDefinicaoColunas lists ten
 * columns, and their order also fixes positions 2 to 11 in every procedure call. validarCampos
 * picks which entity to check for the operation and runs validarNull before validarTamanhoCampos.
 * Each of these throws LyceumException at the first failing field, with a text from
 * getErrorMessage; validarPrimaryKey checks key existence through the repository. Each execute
 * method first asks existeEP whether its procedure exists and returns null if not; otherwise it
 * returns the procedure's message from parameter 1, and three of them also copy output values back
 * into an entity.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_cobranca_quitada;

public abstract class ServicoCobrancaQuitadaDAOBase extends ServicoDAO<Ly_cobranca_quitada> {

	// =============================================
	//		Definicao Propria da Tabela
	// =============================================

	public String getTabela() {
		// The same name, in upper case, is built into all six procedure names below, so renaming
		// the table means changing those call strings too.
		return "LY_COBRANCA_QUITADA";
	}

	public List<DataMap> getDefinicaoColunas() {
		
		// Each descriptor holds nomeColuna, tipoColuna and tamanhoColuna. The list order is the
		// order the procedure calls use for positions 2 to 11, so a new column must be added here,
		// in every call string and in every parameter list.
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		
		// DATA_EMISSAO and DATA_DE_VENCIMENTO are both T_DATA with size 23, and both are bound as
		// java.sql.Timestamp in the procedure calls.
		DataMap data_emissao = new DataMap();
		data_emissao.put("nomeColuna","DATA_EMISSAO");
		data_emissao.put("tipoColuna","T_DATA");
		data_emissao.put("tamanhoColuna", 23);
		listaColunas.add(data_emissao);

		DataMap aluno = new DataMap();
		aluno.put("nomeColuna","ALUNO");
		aluno.put("tipoColuna","T_CODIGO");
		// These sizes repeat the limits hard-coded in validarTamanhoCampos: 20 for ALUNO and RESP,
		// 10 for COBRANCA, 4 for ANO, 2 for MES, 50 for TIPO_COBRANCA, 10 for VALOR_TITULO and 3
		// for NUM_VIAS. Changing one side without the other makes them disagree.
		aluno.put("tamanhoColuna", 20);
		listaColunas.add(aluno);

		DataMap resp = new DataMap();
		resp.put("nomeColuna","RESP");
		resp.put("tipoColuna","T_CODIGO");
		resp.put("tamanhoColuna", 20);
		listaColunas.add(resp);

		DataMap cobranca = new DataMap();
		cobranca.put("nomeColuna","COBRANCA");
		cobranca.put("tipoColuna","T_NUMERO");
		cobranca.put("tamanhoColuna", 10);
		listaColunas.add(cobranca);

		DataMap ano = new DataMap();
		ano.put("nomeColuna","ANO");
		ano.put("tipoColuna","T_ANO");
		ano.put("tamanhoColuna", 4);
		listaColunas.add(ano);

		DataMap mes = new DataMap();
		mes.put("nomeColuna","MES");
		mes.put("tipoColuna","T_MES");
		mes.put("tamanhoColuna", 2);
		listaColunas.add(mes);

		DataMap tipo_cobranca = new DataMap();
		tipo_cobranca.put("nomeColuna","TIPO_COBRANCA");
		tipo_cobranca.put("tipoColuna","T_ALFAMEDIUM");
		tipo_cobranca.put("tamanhoColuna", 50);
		listaColunas.add(tipo_cobranca);

		DataMap data_de_vencimento = new DataMap();
		data_de_vencimento.put("nomeColuna","DATA_DE_VENCIMENTO");
		data_de_vencimento.put("tipoColuna","T_DATA");
		data_de_vencimento.put("tamanhoColuna", 23);
		listaColunas.add(data_de_vencimento);

		DataMap valor_titulo = new DataMap();
		valor_titulo.put("nomeColuna","VALOR_TITULO");
		valor_titulo.put("tipoColuna","T_DECIMAL_MEDIO");
		valor_titulo.put("tamanhoColuna", 10);
		listaColunas.add(valor_titulo);

		DataMap num_vias = new DataMap();
		num_vias.put("nomeColuna","NUM_VIAS");
		num_vias.put("tipoColuna","T_NUMERO_PEQUENO");
		// NUM_VIAS is the only column validarNull does not require, and it is also the only column
		// read back with an explicit SQL NULL test.
		num_vias.put("tamanhoColuna", 3);
		listaColunas.add(num_vias);
		
		return listaColunas;
	}

	/**
	 * Resolves a message key in two steps. MensagemLyceum is asked first, and a result equal to
	 * the key itself counts as no translation, so the Portuguese default of that block is returned
	 * instead. Example: if MensagemLyceum.get returns the aluno key unchanged, the caller gets
	 * 'Campo aluno não informado.'. A null key throws NullPointerException at the first equals.
	 */
	public String getErrorMessage(String chave) {
	
		// Keys are matched by exact, case-sensitive equality of the whole string, so the caller
		// must pass the full key.
		if (chave.equals("lyceum.ly_cobranca_quitada.cadastro.campo.data_emissao.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Campo data_emissao não informado.";
		}

		if (chave.equals("lyceum.ly_cobranca_quitada.cadastro.campo.aluno.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Campo aluno não informado.";
		}

		if (chave.equals("lyceum.ly_cobranca_quitada.cadastro.tamanho.campo.aluno.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo aluno não permitido.";
		}

		if (chave.equals("lyceum.ly_cobranca_quitada.cadastro.campo.resp.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Campo resp não informado.";
		}

		if (chave.equals("lyceum.ly_cobranca_quitada.cadastro.tamanho.campo.resp.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo resp não permitido.";
		}

		if (chave.equals("lyceum.ly_cobranca_quitada.cadastro.campo.cobranca.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Campo cobranca não informado.";
		}

		if (chave.equals("lyceum.ly_cobranca_quitada.cadastro.tamanho.campo.cobranca.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo cobranca não permitido.";
		}

		if (chave.equals("lyceum.ly_cobranca_quitada.cadastro.campo.ano.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Campo ano não informado.";
		}

		if (chave.equals("lyceum.ly_cobranca_quitada.cadastro.tamanho.campo.ano.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo ano não permitido.";
		}

		if (chave.equals("lyceum.ly_cobranca_quitada.cadastro.campo.mes.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Campo mes não informado.";
		}

		if (chave.equals("lyceum.ly_cobranca_quitada.cadastro.tamanho.campo.mes.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo mes não permitido.";
		}

		if (chave.equals("lyceum.ly_cobranca_quitada.cadastro.campo.tipo_cobranca.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Campo tipo_cobranca não informado.";
		}

		if (chave.equals("lyceum.ly_cobranca_quitada.cadastro.tamanho.campo.tipo_cobranca.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo tipo_cobranca não permitido.";
		}

		if (chave.equals("lyceum.ly_cobranca_quitada.cadastro.campo.data_de_vencimento.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Campo data_de_vencimento não informado.";
		}

		if (chave.equals("lyceum.ly_cobranca_quitada.cadastro.campo.valor_titulo.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Campo valor_titulo não informado.";
		}

		if (chave.equals("lyceum.ly_cobranca_quitada.cadastro.tamanho.campo.valor_titulo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo valor_titulo não permitido.";
		}

		if (chave.equals("lyceum.ly_cobranca_quitada.cadastro.precisao.campo.valor_titulo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Precisão do campo valor_titulo não permitido.";
		}

		if (chave.equals("lyceum.ly_cobranca_quitada.cadastro.tamanho.campo.num_vias.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo num_vias não permitido.";
		}

		// These two keys serve validarPrimaryKey: 'não cadastrado' is used for both removal and
		// alteration, and 'já cadastrado' only for insertion.
		if (chave.equals("lyceum.ly_cobranca_quitada.cadastro.cobrancaquitada.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "CobrancaQuitada não cadastrado.";
		}

		if (chave.equals("lyceum.ly_cobranca_quitada.cadastro.cobrancaquitada.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "CobrancaQuitada já cadastrado.";
		}


		// A key matched by no block is returned unchanged as the message text, so a mistyped key
		// shows up verbatim in the exception.
		return chave;
	}
	
	// =============================================
	//		Validacoes Triviais de Tamanho e Nulidade
	// =============================================

	protected void validarNull(Ly_cobranca_quitada entidade, boolean validaIdentity) {

		// validar campo data_emissao
		if (Validacoes.ehNullOuVazio(entidade.getData_emissao())) {
			// Fields are checked in column order and the first empty one throws, so an entity
			// missing both aluno and resp reports only aluno. Validacoes.ehNullOuVazio decides
			// what counts as empty for each field type.
			throw new LyceumException(getErrorMessage("lyceum.ly_cobranca_quitada.cadastro.campo.data_emissao.nao.informado"));
		}
		
		// validar campo aluno
		if (Validacoes.ehNullOuVazio(entidade.getAluno())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cobranca_quitada.cadastro.campo.aluno.nao.informado"));
		}
		
		// validar campo resp
		if (Validacoes.ehNullOuVazio(entidade.getResp())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cobranca_quitada.cadastro.campo.resp.nao.informado"));
		}
		
		// validar campo cobranca
		if (Validacoes.ehNullOuVazio(entidade.getCobranca())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cobranca_quitada.cadastro.campo.cobranca.nao.informado"));
		}
		
		// validar campo ano
		if (Validacoes.ehNullOuVazio(entidade.getAno())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cobranca_quitada.cadastro.campo.ano.nao.informado"));
		}
		
		// validar campo mes
		if (Validacoes.ehNullOuVazio(entidade.getMes())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cobranca_quitada.cadastro.campo.mes.nao.informado"));
		}
		
		// validar campo tipo_cobranca
		if (Validacoes.ehNullOuVazio(entidade.getTipo_cobranca())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cobranca_quitada.cadastro.campo.tipo_cobranca.nao.informado"));
		}
		
		// validar campo data_de_vencimento
		if (Validacoes.ehNullOuVazio(entidade.getData_de_vencimento())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cobranca_quitada.cadastro.campo.data_de_vencimento.nao.informado"));
		}
		
		// validar campo valor_titulo
		if (Validacoes.ehNullOuVazio(entidade.getValor_titulo())) {
			// There is no check for num_vias, so a null num_vias passes here and is bound as SQL
			// NULL by the execute methods.
			throw new LyceumException(getErrorMessage("lyceum.ly_cobranca_quitada.cadastro.campo.valor_titulo.nao.informado"));
		}
		
	}

	/**
	 * Although validarCampos runs this after validarNull, each test here still guards against
	 * null, so the method also works on its own; num_vias depends on that guard.
	 */
	protected void validarTamanhoCampos(Ly_cobranca_quitada entidade) {

		// validar tamanho campo aluno
		if (entidade.getAluno()!=null && entidade.getAluno().length()>20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cobranca_quitada.cadastro.tamanho.campo.aluno.nao.permitido"));
		}

		// validar tamanho campo resp
		if (entidade.getResp()!=null && entidade.getResp().length()>20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cobranca_quitada.cadastro.tamanho.campo.resp.nao.permitido"));
		}

		// validar tamanho campo cobranca
		if (entidade.getCobranca()!=null && entidade.getCobranca().toString().length()>10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cobranca_quitada.cadastro.tamanho.campo.cobranca.nao.permitido"));
		}

		// validar tamanho campo ano
		if (entidade.getAno()!=null && entidade.getAno().toString().length()>4) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cobranca_quitada.cadastro.tamanho.campo.ano.nao.permitido"));
		}

		// validar tamanho campo mes
		if (entidade.getMes()!=null && entidade.getMes().toString().length()>2) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cobranca_quitada.cadastro.tamanho.campo.mes.nao.permitido"));
		}

		// validar tamanho campo tipo_cobranca
		if (entidade.getTipo_cobranca()!=null && entidade.getTipo_cobranca().length()>50) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cobranca_quitada.cadastro.tamanho.campo.tipo_cobranca.nao.permitido"));
		}

		// validar precisao campo valor_titulo
		BigDecimal number =  entidade.getValor_titulo();
		if (!Validacoes.ehNullOuVazio(number)) {
			// Example: 1234567890.1 becomes 1234567890.10 and then 1234567890.1 after stripping,
			// precision 11, so it fails. 12345678.905 rounds HALF_UP to 12345678.91, precision 10,
			// so it passes. Only significant digits count, so 1000.00 becomes 1E+3 with precision
			// 1.
			number =  number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
			// The rounded number is a local copy; the entity keeps its original value and scale,
			// and that value is what the procedures receive.
			if (number!=null && number.precision()>10) {
				throw new LyceumException(getErrorMessage("lyceum.ly_cobranca_quitada.cadastro.tamanho.campo.valor_titulo.nao.permitido"));
			}
		}

		// validar tamanho campo num_vias
		if (entidade.getNum_vias()!=null && entidade.getNum_vias().toString().length()>3) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cobranca_quitada.cadastro.tamanho.campo.num_vias.nao.permitido"));
		}
	}
	
	//=============================================
	//		Validacoes Personalizadas
	//=============================================
	
	@Override
	protected void validarCampos(Ly_cobranca_quitada entidadeVelha, Ly_cobranca_quitada entidadeNova, OperacaoDAO operacao) {
		
		// Insertion checks only the new entity, removal only the old one, and alteration both, new
		// first. So when both entities of an alteration are invalid, the new entity's error is
		// reported. Any other OperacaoDAO value validates nothing, and for each entity the null
		// checks run before the size checks.
		if (operacao==OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		}
		else if (operacao==OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
		else if (operacao==OperacaoDAO.ALTERACAO) {
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}

	}
	
	@Override
	protected void validarPrimaryKey(Ly_cobranca_quitada entidadeVelha, Ly_cobranca_quitada entidadeNova, OperacaoDAO operacao) {
		
		// Removal needs an old entity whose PK is set and found by existePK; a null PK fails with
		// the same 'não cadastrado' message as a PK that is not found.
		if (operacao==OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK()==null ||
				!(getRepositorio().existePK(entidadeVelha.getPK(),Ly_cobranca_quitada.class))) {
				throw new LyceumException(getErrorMessage("lyceum.ly_cobranca_quitada.cadastro.cobrancaquitada.nao.cadastrado"));
			}
		}
		else if (operacao==OperacaoDAO.ALTERACAO) {
			// For alteration, a null PK on the new entity passes, and only a set PK that the
			// repository does not find raises 'não cadastrado'. The old entity's PK is not
			// consulted.
			if (entidadeNova.getPK()!=null && 
			    !(getRepositorio().existePK(entidadeNova.getPK(),Ly_cobranca_quitada.class))) {
				throw new LyceumException(getErrorMessage("lyceum.ly_cobranca_quitada.cadastro.cobrancaquitada.nao.cadastrado"));
			}
		}
		else if (operacao==OperacaoDAO.INSERCAO) {
			// Insertion rejects a set PK that already exists with 'já cadastrado'; a null PK
			// passes this check.
			if (entidadeNova.getPK()!=null && 
				(getRepositorio().existePK(entidadeNova.getPK(),Ly_cobranca_quitada.class))) {
				throw new LyceumException(getErrorMessage("lyceum.ly_cobranca_quitada.cadastro.cobrancaquitada.ja.cadastrado"));	
			}
		}
		
	}
	
	/**
	 * Calls a_APrI_LY_COBRANCA_QUITADA with the entity's ten columns as in/out parameters and
	 * overwrites the entity with what the procedure hands back, so values the procedure changes
	 * reach the caller's object. Returns the text of parameter 1, which may itself be null. null
	 * is also returned when the procedure is absent, so the result alone does not tell the two
	 * cases apart.
	 */
	@Override
	protected String executePrI(Ly_cobranca_quitada entidade) {
		
		// existeEP is asked before a connection is taken or a statement is prepared, so a missing
		// procedure ends the method without calling anything.
		if (!existeEP("a_APrI_LY_COBRANCA_QUITADA")) return null;
		// The connection comes from the repository and is not closed here; try-with-resources
		// closes only the CallableStatement.
		Connection conn = getRepositorio().getConnection();
		// The empty string is always replaced by getString(1) before the return, so it is never
		// returned itself.
		String erro="";

		// In the JDBC escape syntax {call ...}, the driver turns the call into its database's
		// form. The number of ? marks must equal the highest position that is set and registered
		// below.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_COBRANCA_QUITADA(?,?,?,?,?,?,?,?,?,?,?)}")) {

		// -------------- parametros de entrada -----------------
		stmt.setString(1,null);					// mensagens
		// Parameter 1 carries the message out. Parameters 2 to 11 follow the column order of
		// getDefinicaoColunas. Dates are sent as java.sql.Timestamp built from the millisecond time
		// of the entity's value.
		stmt.setTimestamp(2,(entidade.getData_emissao()!=null) ? new java.sql.Timestamp(entidade.getData_emissao().getTime()): null);	// data_emissao [input]
		stmt.setString(3,entidade.getAluno());	// aluno [input]
		stmt.setString(4,entidade.getResp());	// resp [input]
		// cobranca, ano and mes are integer values turned into BigDecimal so they bind as exact
		// numerics; a null field is bound as SQL NULL instead.
		stmt.setBigDecimal(5,(entidade.getCobranca()!=null) ? new java.math.BigDecimal(entidade.getCobranca()): null);	// cobranca [input]
		stmt.setBigDecimal(6,(entidade.getAno()!=null) ? new java.math.BigDecimal(entidade.getAno()): null);	// ano [input]
		stmt.setBigDecimal(7,(entidade.getMes()!=null) ? new java.math.BigDecimal(entidade.getMes()): null);	// mes [input]
		stmt.setString(8,entidade.getTipo_cobranca());	// tipo_cobranca [input]
		stmt.setTimestamp(9,(entidade.getData_de_vencimento()!=null) ? new java.sql.Timestamp(entidade.getData_de_vencimento().getTime()): null);	// data_de_vencimento [input]
		// valor_titulo is bound with its own scale and no conversion; setBigDecimal takes a null
		// directly.
		stmt.setBigDecimal(10,entidade.getValor_titulo());	// valor_titulo [input]
		stmt.setBigDecimal(11,(entidade.getNum_vias()!=null) ? new java.math.BigDecimal(entidade.getNum_vias()): null);	// num_vias [input]

		// ----------- registro de parametros de saida ----------
		stmt.registerOutParameter(1,java.sql.Types.VARCHAR); // mensagens
		// Registering positions 2 to 11 as OUT as well as setting them makes them INOUT, and the
		// SQL types given here must suit the getters used when reading back.
		stmt.registerOutParameter(2,java.sql.Types.TIMESTAMP); // data_emissao
		stmt.registerOutParameter(3,java.sql.Types.VARCHAR); // aluno
		stmt.registerOutParameter(4,java.sql.Types.VARCHAR); // resp
		stmt.registerOutParameter(5,java.sql.Types.NUMERIC); // cobranca
		stmt.registerOutParameter(6,java.sql.Types.NUMERIC); // ano
		stmt.registerOutParameter(7,java.sql.Types.NUMERIC); // mes
		stmt.registerOutParameter(8,java.sql.Types.VARCHAR); // tipo_cobranca
		stmt.registerOutParameter(9,java.sql.Types.TIMESTAMP); // data_de_vencimento
		stmt.registerOutParameter(10,java.sql.Types.DECIMAL); // valor_titulo
		stmt.registerOutParameter(11,java.sql.Types.NUMERIC); // num_vias
		// OUT values can be read only after execute returns.
		stmt.execute();

		// --------- obter parametros de saida ----------
		erro=stmt.getString(1);					// mensagens
		// Every column is overwritten from the OUT values, including ones the procedure leaves as
		// they were, so the entity mirrors what the procedure returned.
		entidade.setData_emissao(stmt.getTimestamp(2));	// data_emissao [output]
		entidade.setAluno(stmt.getString(3));	// aluno [output]
		entidade.setResp(stmt.getString(4));	// resp [output]
		// getLong, getShort and getByte return 0 for an SQL NULL. A procedure that leaves cobranca,
		// ano or mes NULL therefore sets 0 in the entity; num_vias keeps null.
		entidade.setCobranca(stmt.getLong(5));	// cobranca [output]
		entidade.setAno(stmt.getShort(6));	// ano [output]
		entidade.setMes(stmt.getByte(7));	// mes [output]
		entidade.setTipo_cobranca(stmt.getString(8));	// tipo_cobranca [output]
		entidade.setData_de_vencimento(stmt.getTimestamp(9));	// data_de_vencimento [output]
		entidade.setValor_titulo(stmt.getBigDecimal(10));	// valor_titulo [output]
		// getObject detects SQL NULL first and getShort reads the value only when one exists.
		// Example: OUT NULL gives null, and OUT 2 gives 2.
		entidade.setNum_vias(stmt.getObject(11) == null ? null : stmt.getShort(11));	// num_vias [output]

		// The message is only returned; this method does not treat a non-empty message as an
		// error.
		return erro;

		} catch (SQLException e)  {
		// Every SQLException, whatever its error code, becomes a TechneApplicationException that
		// carries only the driver's message; the cause and the error code are not passed on.
		if (e.getErrorCode()>50000) throw new TechneApplicationException(e.getMessage());
		throw new TechneApplicationException(e.getMessage());
		}

	}

	/**
	 * Same binding as executePrI against a_APoI_LY_COBRANCA_QUITADA, but only parameter 1 is OUT.
	 * The ten columns are input only, so the entity is not changed, and any change the procedure
	 * makes to them does not reach the Java object.
	 */
	@Override
	protected String executePoI(Ly_cobranca_quitada entidade) {
		
		if (!existeEP("a_APoI_LY_COBRANCA_QUITADA")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro="";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_COBRANCA_QUITADA(?,?,?,?,?,?,?,?,?,?,?)}")) {

		// -------------- parametros de entrada -----------------
		stmt.setString(1,null);					// mensagens
		stmt.setTimestamp(2,(entidade.getData_emissao()!=null) ? new java.sql.Timestamp(entidade.getData_emissao().getTime()): null);	// data_emissao [input]
		stmt.setString(3,entidade.getAluno());	// aluno [input]
		stmt.setString(4,entidade.getResp());	// resp [input]
		stmt.setBigDecimal(5,(entidade.getCobranca()!=null) ? new java.math.BigDecimal(entidade.getCobranca()): null);	// cobranca [input]
		stmt.setBigDecimal(6,(entidade.getAno()!=null) ? new java.math.BigDecimal(entidade.getAno()): null);	// ano [input]
		stmt.setBigDecimal(7,(entidade.getMes()!=null) ? new java.math.BigDecimal(entidade.getMes()): null);	// mes [input]
		stmt.setString(8,entidade.getTipo_cobranca());	// tipo_cobranca [input]
		stmt.setTimestamp(9,(entidade.getData_de_vencimento()!=null) ? new java.sql.Timestamp(entidade.getData_de_vencimento().getTime()): null);	// data_de_vencimento [input]
		stmt.setBigDecimal(10,entidade.getValor_titulo());	// valor_titulo [input]
		stmt.setBigDecimal(11,(entidade.getNum_vias()!=null) ? new java.math.BigDecimal(entidade.getNum_vias()): null);	// num_vias [input]

		// ----------- registro de parametros de saida ----------
		stmt.registerOutParameter(1,java.sql.Types.VARCHAR); // mensagens

		// No column is registered for output, so only getString(1) may be read after execute.
		stmt.execute();

		// --------- obter parametros de saida ----------
		erro=stmt.getString(1);					// mensagens

		// As in executePrI, a null from existeEP and a null message look the same to the caller.
		return erro;

		} catch (SQLException e)  {
		// The conversion to TechneApplicationException is the same as in executePrI.
		if (e.getErrorCode()>50000) throw new TechneApplicationException(e.getMessage());
		throw new TechneApplicationException(e.getMessage());
		}

	}

	/**
	 * The parameter order is (entidadeNova, entidadeVelha). Positions 2 to 11 carry the old entity
	 * as input only, and positions 12 to 21 carry the new entity as INOUT. Only the new entity is
	 * updated from the result, so the procedure sees the old values but cannot change them.
	 */
	@Override
	protected String executePrU(Ly_cobranca_quitada entidadeNova, Ly_cobranca_quitada entidadeVelha) {
		
		if (!existeEP("a_APrU_LY_COBRANCA_QUITADA")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro="";

		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_COBRANCA_QUITADA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

		// -------------- parametros de entrada -----------------
		stmt.setString(1,null);					// mensagens
		// The old entity goes in first, in column order; these positions are never registered as
		// OUT.
		stmt.setTimestamp(2,(entidadeVelha.getData_emissao()!=null) ? new java.sql.Timestamp(entidadeVelha.getData_emissao().getTime()): null);	// data_emissao [input]
		stmt.setString(3,entidadeVelha.getAluno());	// aluno [input]
		stmt.setString(4,entidadeVelha.getResp());	// resp [input]
		stmt.setBigDecimal(5,(entidadeVelha.getCobranca()!=null) ? new java.math.BigDecimal(entidadeVelha.getCobranca()): null);	// cobranca [input]
		stmt.setBigDecimal(6,(entidadeVelha.getAno()!=null) ? new java.math.BigDecimal(entidadeVelha.getAno()): null);	// ano [input]
		stmt.setBigDecimal(7,(entidadeVelha.getMes()!=null) ? new java.math.BigDecimal(entidadeVelha.getMes()): null);	// mes [input]
		stmt.setString(8,entidadeVelha.getTipo_cobranca());	// tipo_cobranca [input]
		stmt.setTimestamp(9,(entidadeVelha.getData_de_vencimento()!=null) ? new java.sql.Timestamp(entidadeVelha.getData_de_vencimento().getTime()): null);	// data_de_vencimento [input]
		stmt.setBigDecimal(10,entidadeVelha.getValor_titulo());	// valor_titulo [input]
		stmt.setBigDecimal(11,(entidadeVelha.getNum_vias()!=null) ? new java.math.BigDecimal(entidadeVelha.getNum_vias()): null);	// num_vias [input]
		// From 12 on come the same ten columns in the same order, taken from entidadeNova, so
		// position 12+k matches position 2+k. Example: aluno is 3 for the old value and 13 for the
		// new one.
		stmt.setTimestamp(12,(entidadeNova.getData_emissao()!=null) ? new java.sql.Timestamp(entidadeNova.getData_emissao().getTime()): null);	// data_emissao [input]
		stmt.setString(13,entidadeNova.getAluno());	// aluno [input]
		stmt.setString(14,entidadeNova.getResp());	// resp [input]
		stmt.setBigDecimal(15,(entidadeNova.getCobranca()!=null) ? new java.math.BigDecimal(entidadeNova.getCobranca()): null);	// cobranca [input]
		stmt.setBigDecimal(16,(entidadeNova.getAno()!=null) ? new java.math.BigDecimal(entidadeNova.getAno()): null);	// ano [input]
		stmt.setBigDecimal(17,(entidadeNova.getMes()!=null) ? new java.math.BigDecimal(entidadeNova.getMes()): null);	// mes [input]
		stmt.setString(18,entidadeNova.getTipo_cobranca());	// tipo_cobranca [input]
		stmt.setTimestamp(19,(entidadeNova.getData_de_vencimento()!=null) ? new java.sql.Timestamp(entidadeNova.getData_de_vencimento().getTime()): null);	// data_de_vencimento [input]
		stmt.setBigDecimal(20,entidadeNova.getValor_titulo());	// valor_titulo [input]
		stmt.setBigDecimal(21,(entidadeNova.getNum_vias()!=null) ? new java.math.BigDecimal(entidadeNova.getNum_vias()): null);	// num_vias [input]

		// ----------- registro de parametros de saida ----------
		stmt.registerOutParameter(1,java.sql.Types.VARCHAR); // mensagens
		// Registration starts at 12, so positions 2 to 11 stay input only and entidadeVelha never
		// receives procedure output.
		stmt.registerOutParameter(12,java.sql.Types.TIMESTAMP); // data_emissao
		stmt.registerOutParameter(13,java.sql.Types.VARCHAR); // aluno
		stmt.registerOutParameter(14,java.sql.Types.VARCHAR); // resp
		stmt.registerOutParameter(15,java.sql.Types.NUMERIC); // cobranca
		stmt.registerOutParameter(16,java.sql.Types.NUMERIC); // ano
		stmt.registerOutParameter(17,java.sql.Types.NUMERIC); // mes
		stmt.registerOutParameter(18,java.sql.Types.VARCHAR); // tipo_cobranca
		stmt.registerOutParameter(19,java.sql.Types.TIMESTAMP); // data_de_vencimento
		stmt.registerOutParameter(20,java.sql.Types.DECIMAL); // valor_titulo
		stmt.registerOutParameter(21,java.sql.Types.NUMERIC); // num_vias
		stmt.execute();

		// --------- obter parametros de saida ----------
		erro=stmt.getString(1);					// mensagens
		// Read-back uses positions 12 to 21 and writes only to entidadeNova.
		entidadeNova.setData_emissao(stmt.getTimestamp(12));	// data_emissao [output]
		entidadeNova.setAluno(stmt.getString(13));	// aluno [output]
		entidadeNova.setResp(stmt.getString(14));	// resp [output]
		// As in the other read-backs, a NULL from the procedure reaches cobranca, ano and mes as 0
		// and num_vias as null.
		entidadeNova.setCobranca(stmt.getLong(15));	// cobranca [output]
		entidadeNova.setAno(stmt.getShort(16));	// ano [output]
		entidadeNova.setMes(stmt.getByte(17));	// mes [output]
		entidadeNova.setTipo_cobranca(stmt.getString(18));	// tipo_cobranca [output]
		entidadeNova.setData_de_vencimento(stmt.getTimestamp(19));	// data_de_vencimento [output]
		entidadeNova.setValor_titulo(stmt.getBigDecimal(20));	// valor_titulo [output]
		// The getObject test keeps a NULL num_vias as null, as at position 11 in executePrI.
		entidadeNova.setNum_vias(stmt.getObject(21) == null ? null : stmt.getShort(21));	// num_vias [output]

		return erro;

		} catch (SQLException e)  {
		if (e.getErrorCode()>50000) throw new TechneApplicationException(e.getMessage());
		throw new TechneApplicationException(e.getMessage());
		}

	}

	/**
	 * Binds the same 21 parameters as executePrU against a_APoU_LY_COBRANCA_QUITADA but registers
	 * and reads only the message, so neither entity is changed.
	 */
	@Override	
	protected String executePoU(Ly_cobranca_quitada entidadeNova, Ly_cobranca_quitada entidadeVelha) {
		
		if (!existeEP("a_APoU_LY_COBRANCA_QUITADA")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro="";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_COBRANCA_QUITADA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

		// -------------- parametros de entrada -----------------
		stmt.setString(1,null);					// mensagens
		stmt.setTimestamp(2,(entidadeVelha.getData_emissao()!=null) ? new java.sql.Timestamp(entidadeVelha.getData_emissao().getTime()): null);	// data_emissao [input]
		stmt.setString(3,entidadeVelha.getAluno());	// aluno [input]
		stmt.setString(4,entidadeVelha.getResp());	// resp [input]
		stmt.setBigDecimal(5,(entidadeVelha.getCobranca()!=null) ? new java.math.BigDecimal(entidadeVelha.getCobranca()): null);	// cobranca [input]
		stmt.setBigDecimal(6,(entidadeVelha.getAno()!=null) ? new java.math.BigDecimal(entidadeVelha.getAno()): null);	// ano [input]
		stmt.setBigDecimal(7,(entidadeVelha.getMes()!=null) ? new java.math.BigDecimal(entidadeVelha.getMes()): null);	// mes [input]
		stmt.setString(8,entidadeVelha.getTipo_cobranca());	// tipo_cobranca [input]
		stmt.setTimestamp(9,(entidadeVelha.getData_de_vencimento()!=null) ? new java.sql.Timestamp(entidadeVelha.getData_de_vencimento().getTime()): null);	// data_de_vencimento [input]
		stmt.setBigDecimal(10,entidadeVelha.getValor_titulo());	// valor_titulo [input]
		stmt.setBigDecimal(11,(entidadeVelha.getNum_vias()!=null) ? new java.math.BigDecimal(entidadeVelha.getNum_vias()): null);	// num_vias [input]
		// The new values follow the old ones here too, so the shift of ten between matching
		// positions must stay the same as in executePrU.
		stmt.setTimestamp(12,(entidadeNova.getData_emissao()!=null) ? new java.sql.Timestamp(entidadeNova.getData_emissao().getTime()): null);	// data_emissao [input]
		stmt.setString(13,entidadeNova.getAluno());	// aluno [input]
		stmt.setString(14,entidadeNova.getResp());	// resp [input]
		stmt.setBigDecimal(15,(entidadeNova.getCobranca()!=null) ? new java.math.BigDecimal(entidadeNova.getCobranca()): null);	// cobranca [input]
		stmt.setBigDecimal(16,(entidadeNova.getAno()!=null) ? new java.math.BigDecimal(entidadeNova.getAno()): null);	// ano [input]
		stmt.setBigDecimal(17,(entidadeNova.getMes()!=null) ? new java.math.BigDecimal(entidadeNova.getMes()): null);	// mes [input]
		stmt.setString(18,entidadeNova.getTipo_cobranca());	// tipo_cobranca [input]
		stmt.setTimestamp(19,(entidadeNova.getData_de_vencimento()!=null) ? new java.sql.Timestamp(entidadeNova.getData_de_vencimento().getTime()): null);	// data_de_vencimento [input]
		stmt.setBigDecimal(20,entidadeNova.getValor_titulo());	// valor_titulo [input]
		stmt.setBigDecimal(21,(entidadeNova.getNum_vias()!=null) ? new java.math.BigDecimal(entidadeNova.getNum_vias()): null);	// num_vias [input]

		// ----------- registro de parametros de saida ----------
		stmt.registerOutParameter(1,java.sql.Types.VARCHAR); // mensagens

		// Only parameter 1 is read after execution.
		stmt.execute();

		// --------- obter parametros de saida ----------
		erro=stmt.getString(1);					// mensagens

		return erro;

		} catch (SQLException e)  {
		// Every SQLException is turned into a TechneApplicationException the same way as in the
		// other wrappers.
		if (e.getErrorCode()>50000) throw new TechneApplicationException(e.getMessage());
		throw new TechneApplicationException(e.getMessage());
		}

	}

	/**
	 * Mirrors executePrI for a_APrD_LY_COBRANCA_QUITADA: positions 2 to 11 are INOUT, and the
	 * entity passed in is overwritten from the results, so any value the procedure sets reaches
	 * it.
	 */
	@Override
	protected String executePrD(Ly_cobranca_quitada entidade) {
		
		if (!existeEP("a_APrD_LY_COBRANCA_QUITADA")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro="";

		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_COBRANCA_QUITADA(?,?,?,?,?,?,?,?,?,?,?)}")) {

		// -------------- parametros de entrada -----------------
		stmt.setString(1,null);					// mensagens
		stmt.setTimestamp(2,(entidade.getData_emissao()!=null) ? new java.sql.Timestamp(entidade.getData_emissao().getTime()): null);	// data_emissao [input]
		stmt.setString(3,entidade.getAluno());	// aluno [input]
		stmt.setString(4,entidade.getResp());	// resp [input]
		stmt.setBigDecimal(5,(entidade.getCobranca()!=null) ? new java.math.BigDecimal(entidade.getCobranca()): null);	// cobranca [input]
		stmt.setBigDecimal(6,(entidade.getAno()!=null) ? new java.math.BigDecimal(entidade.getAno()): null);	// ano [input]
		stmt.setBigDecimal(7,(entidade.getMes()!=null) ? new java.math.BigDecimal(entidade.getMes()): null);	// mes [input]
		stmt.setString(8,entidade.getTipo_cobranca());	// tipo_cobranca [input]
		stmt.setTimestamp(9,(entidade.getData_de_vencimento()!=null) ? new java.sql.Timestamp(entidade.getData_de_vencimento().getTime()): null);	// data_de_vencimento [input]
		stmt.setBigDecimal(10,entidade.getValor_titulo());	// valor_titulo [input]
		stmt.setBigDecimal(11,(entidade.getNum_vias()!=null) ? new java.math.BigDecimal(entidade.getNum_vias()): null);	// num_vias [input]

		// ----------- registro de parametros de saida ----------
		stmt.registerOutParameter(1,java.sql.Types.VARCHAR); // mensagens
		// The positions and SQL types registered here match executePrI one for one.
		stmt.registerOutParameter(2,java.sql.Types.TIMESTAMP); // data_emissao
		stmt.registerOutParameter(3,java.sql.Types.VARCHAR); // aluno
		stmt.registerOutParameter(4,java.sql.Types.VARCHAR); // resp
		stmt.registerOutParameter(5,java.sql.Types.NUMERIC); // cobranca
		stmt.registerOutParameter(6,java.sql.Types.NUMERIC); // ano
		stmt.registerOutParameter(7,java.sql.Types.NUMERIC); // mes
		stmt.registerOutParameter(8,java.sql.Types.VARCHAR); // tipo_cobranca
		stmt.registerOutParameter(9,java.sql.Types.TIMESTAMP); // data_de_vencimento
		stmt.registerOutParameter(10,java.sql.Types.DECIMAL); // valor_titulo
		stmt.registerOutParameter(11,java.sql.Types.NUMERIC); // num_vias
		stmt.execute();

		// --------- obter parametros de saida ----------
		erro=stmt.getString(1);					// mensagens
		entidade.setData_emissao(stmt.getTimestamp(2));	// data_emissao [output]
		entidade.setAluno(stmt.getString(3));	// aluno [output]
		entidade.setResp(stmt.getString(4));	// resp [output]
		// cobranca, ano and mes are read with primitive getters here too, so a NULL from the
		// procedure arrives as 0.
		entidade.setCobranca(stmt.getLong(5));	// cobranca [output]
		entidade.setAno(stmt.getShort(6));	// ano [output]
		entidade.setMes(stmt.getByte(7));	// mes [output]
		entidade.setTipo_cobranca(stmt.getString(8));	// tipo_cobranca [output]
		entidade.setData_de_vencimento(stmt.getTimestamp(9));	// data_de_vencimento [output]
		entidade.setValor_titulo(stmt.getBigDecimal(10));	// valor_titulo [output]
		// num_vias alone keeps SQL NULL as null, through the getObject test.
		entidade.setNum_vias(stmt.getObject(11) == null ? null : stmt.getShort(11));	// num_vias [output]

		return erro;

		} catch (SQLException e)  {
		if (e.getErrorCode()>50000) throw new TechneApplicationException(e.getMessage());
		throw new TechneApplicationException(e.getMessage());
		}

	}

	/**
	 * Message-only counterpart of executePrD for a_APoD_LY_COBRANCA_QUITADA: the columns go in,
	 * only parameter 1 comes back, and the entity is not modified.
	 */
	@Override	
	protected String executePoD(Ly_cobranca_quitada entidade) {
		
		if (!existeEP("a_APoD_LY_COBRANCA_QUITADA")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro="";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_COBRANCA_QUITADA(?,?,?,?,?,?,?,?,?,?,?)}")) {

		// -------------- parametros de entrada -----------------
		stmt.setString(1,null);					// mensagens
		stmt.setTimestamp(2,(entidade.getData_emissao()!=null) ? new java.sql.Timestamp(entidade.getData_emissao().getTime()): null);	// data_emissao [input]
		stmt.setString(3,entidade.getAluno());	// aluno [input]
		stmt.setString(4,entidade.getResp());	// resp [input]
		stmt.setBigDecimal(5,(entidade.getCobranca()!=null) ? new java.math.BigDecimal(entidade.getCobranca()): null);	// cobranca [input]
		stmt.setBigDecimal(6,(entidade.getAno()!=null) ? new java.math.BigDecimal(entidade.getAno()): null);	// ano [input]
		stmt.setBigDecimal(7,(entidade.getMes()!=null) ? new java.math.BigDecimal(entidade.getMes()): null);	// mes [input]
		stmt.setString(8,entidade.getTipo_cobranca());	// tipo_cobranca [input]
		stmt.setTimestamp(9,(entidade.getData_de_vencimento()!=null) ? new java.sql.Timestamp(entidade.getData_de_vencimento().getTime()): null);	// data_de_vencimento [input]
		stmt.setBigDecimal(10,entidade.getValor_titulo());	// valor_titulo [input]
		stmt.setBigDecimal(11,(entidade.getNum_vias()!=null) ? new java.math.BigDecimal(entidade.getNum_vias()): null);	// num_vias [input]

		// ----------- registro de parametros de saida ----------
		stmt.registerOutParameter(1,java.sql.Types.VARCHAR); // mensagens

		// Nothing but the message is registered, so only getString(1) follows the execute.
		stmt.execute();

		// --------- obter parametros de saida ----------
		erro=stmt.getString(1);					// mensagens

		return erro;

		} catch (SQLException e)  {
		// The same conversion as in every other wrapper: the message of the SQLException is kept,
		// and its code and cause are not.
		if (e.getErrorCode()>50000) throw new TechneApplicationException(e.getMessage());
		throw new TechneApplicationException(e.getMessage());
		}

	}
}
