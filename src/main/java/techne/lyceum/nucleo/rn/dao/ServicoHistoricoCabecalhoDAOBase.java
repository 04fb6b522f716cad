/*
 * Abstract persistence service for rows of the LY_HISTORICO_CABECALHO table, typed to
 * Ly_historico_cabecalho. It publishes column metadata and turns message keys into user text. It
 * validates entities per operation: required fields, field lengths, primary-key existence, and a
 * check that no LY_HISTORICO_DETALHE row still refers to a record being removed. It also wraps six
 * optional stored procedures that run before and after insert, update and delete. The validation
 * and execute methods override ServicoDAO hooks, so when they run is decided by the superclass.
 * The state they share is the repository connection from getRepositorio() and the entity objects,
 * which the "before" procedures may rewrite in place.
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
import techne.lyceum.nucleo.tabela.Ly_historico_cabecalho;

/**
 * Abstract, so only subclasses are instantiated; this class supplies the table-specific
 * validation, messages and procedure bindings for them.
 */
public abstract class ServicoHistoricoCabecalhoDAOBase extends ServicoDAO<Ly_historico_cabecalho>{

	/**
	 * Physical table name; the six procedure names and the error-message keys below are all
	 * derived from it.
	 */
	public String getTabela(){
		return "LY_HISTORICO_CABECALHO";
	}

	/**
	 * Builds a new list on every call with twelve descriptors in table order: ID, ALUNO,
	 * INSTITUICAO, CURSO_NOME, SERIE, SERIE_NOME, PERIODO_LETIVO, SITUACAO_FINAL,
	 * TOTAL_HORAS_SERIE, OBSERVACAO, LEI_REGENTE, DIAS_LETIVOS. Each descriptor is a DataMap with
	 * the keys nomeColuna, tipoColuna and tamanhoColuna. These sizes agree with
	 * validarTamanhoCampos: 10 for the numeric columns, 100 for the text columns.
	 */
	public List<DataMap> getDefinicaoColunas(){
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap id = new DataMap();
		id.put("nomeColuna", "ID");
		id.put("tipoColuna", "T_NUMERO");
		// Size 10 for a numeric column is the same limit validarTamanhoCampos applies to the
		// character count of getId().toString().
		id.put("tamanhoColuna", 10);
		listaColunas.add(id);
		DataMap aluno = new DataMap();
		aluno.put("nomeColuna", "ALUNO");
		aluno.put("tipoColuna", "T_ALFALARGE");
		aluno.put("tamanhoColuna", 100);
		listaColunas.add(aluno);
		DataMap instituicao = new DataMap();
		instituicao.put("nomeColuna", "INSTITUICAO");
		instituicao.put("tipoColuna", "T_ALFALARGE");
		instituicao.put("tamanhoColuna", 100);
		listaColunas.add(instituicao);
		DataMap curso_nome = new DataMap();
		curso_nome.put("nomeColuna", "CURSO_NOME");
		curso_nome.put("tipoColuna", "T_ALFALARGE");
		curso_nome.put("tamanhoColuna", 100);
		listaColunas.add(curso_nome);
		DataMap serie = new DataMap();
		serie.put("nomeColuna", "SERIE");
		// SERIE is the second numeric column; it is passed to the procedures as BigDecimal and
		// read back as Long, like ID.
		serie.put("tipoColuna", "T_NUMERO");
		serie.put("tamanhoColuna", 10);
		listaColunas.add(serie);
		DataMap serie_nome = new DataMap();
		serie_nome.put("nomeColuna", "SERIE_NOME");
		serie_nome.put("tipoColuna", "T_ALFALARGE");
		serie_nome.put("tamanhoColuna", 100);
		listaColunas.add(serie_nome);
		DataMap periodo_letivo = new DataMap();
		periodo_letivo.put("nomeColuna", "PERIODO_LETIVO");
		periodo_letivo.put("tipoColuna", "T_ALFALARGE");
		periodo_letivo.put("tamanhoColuna", 100);
		listaColunas.add(periodo_letivo);
		DataMap situacao_final = new DataMap();
		situacao_final.put("nomeColuna", "SITUACAO_FINAL");
		situacao_final.put("tipoColuna", "T_ALFALARGE");
		situacao_final.put("tamanhoColuna", 100);
		listaColunas.add(situacao_final);
		DataMap total_horas_serie = new DataMap();
		total_horas_serie.put("nomeColuna", "TOTAL_HORAS_SERIE");
		total_horas_serie.put("tipoColuna", "T_ALFALARGE");
		total_horas_serie.put("tamanhoColuna", 100);
		listaColunas.add(total_horas_serie);
		DataMap observacao = new DataMap();
		observacao.put("nomeColuna", "OBSERVACAO");
		observacao.put("tipoColuna", "T_ALFALARGE");
		observacao.put("tamanhoColuna", 100);
		listaColunas.add(observacao);
		DataMap lei_regente = new DataMap();
		lei_regente.put("nomeColuna", "LEI_REGENTE");
		lei_regente.put("tipoColuna", "T_ALFALARGE");
		lei_regente.put("tamanhoColuna", 100);
		listaColunas.add(lei_regente);
		DataMap dias_letivos = new DataMap();
		dias_letivos.put("nomeColuna", "DIAS_LETIVOS");
		// Unlike the other text columns, tipoColuna here is the literal "varchar"; the declared
		// size and the length check are still 100.
		dias_letivos.put("tipoColuna", "varchar");
		dias_letivos.put("tamanhoColuna", 100);
		listaColunas.add(dias_letivos);
		return listaColunas;
	}

	/**
	 * Resolves a message key to text. For each known key it first asks MensagemLyceum. If the
	 * result differs from the key, that translation is returned; otherwise the built-in Portuguese
	 * default is used. Example: for ...campo.aluno.nao.informado with no translation, the result
	 * is "Campo aluno não informado.". A null chave throws NullPointerException at the first
	 * equals call.
	 */
	public String getErrorMessage(String chave){
		if(chave.equals("lyceum.ly_historico_cabecalho.cadastro.campo.id.nao.informado")){
			// A lookup result equal to the key itself is treated as "no translation". On a hit
			// MensagemLyceum.get is called twice, so it should return the same value both times.
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo id n\u00e3o informado.";
		} else if(chave.equals("lyceum.ly_historico_cabecalho.cadastro.tamanho.campo.id.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo id n\u00e3o permitido.";
		} else if(chave.equals("lyceum.ly_historico_cabecalho.cadastro.campo.aluno.nao.informado")){
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo aluno n\u00e3o informado.";
		} else if(chave.equals("lyceum.ly_historico_cabecalho.cadastro.tamanho.campo.aluno.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo aluno n\u00e3o permitido.";
		} else if(chave.equals("lyceum.ly_historico_cabecalho.cadastro.campo.instituicao.nao.informado")){
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo instituicao n\u00e3o informado.";
		} else if(chave.equals("lyceum.ly_historico_cabecalho.cadastro.tamanho.campo.instituicao.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo instituicao n\u00e3o permitido.";
		} else if(chave.equals("lyceum.ly_historico_cabecalho.cadastro.campo.curso_nome.nao.informado")){
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo curso_nome n\u00e3o informado.";
		} else if(chave.equals("lyceum.ly_historico_cabecalho.cadastro.tamanho.campo.curso_nome.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo curso_nome n\u00e3o permitido.";
		} else if(chave.equals("lyceum.ly_historico_cabecalho.cadastro.campo.serie.nao.informado")){
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo serie n\u00e3o informado.";
		} else if(chave.equals("lyceum.ly_historico_cabecalho.cadastro.tamanho.campo.serie.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo serie n\u00e3o permitido.";
		} else if(chave.equals("lyceum.ly_historico_cabecalho.cadastro.campo.serie_nome.nao.informado")){
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo serie_nome n\u00e3o informado.";
		} else if(chave.equals("lyceum.ly_historico_cabecalho.cadastro.tamanho.campo.serie_nome.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo serie_nome n\u00e3o permitido.";
		} else if(chave.equals("lyceum.ly_historico_cabecalho.cadastro.campo.periodo_letivo.nao.informado")){
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo periodo_letivo n\u00e3o informado.";
		} else if(chave.equals("lyceum.ly_historico_cabecalho.cadastro.tamanho.campo.periodo_letivo.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo periodo_letivo n\u00e3o permitido.";
		} else if(chave.equals("lyceum.ly_historico_cabecalho.cadastro.campo.situacao_final.nao.informado")){
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo situacao_final n\u00e3o informado.";
		} else if(chave.equals("lyceum.ly_historico_cabecalho.cadastro.tamanho.campo.situacao_final.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo situacao_final n\u00e3o permitido.";
		} else if(chave.equals("lyceum.ly_historico_cabecalho.cadastro.tamanho.campo.total_horas_serie.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo total_horas_serie n\u00e3o permitido.";
		} else if(chave.equals("lyceum.ly_historico_cabecalho.cadastro.tamanho.campo.observacao.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo observacao n\u00e3o permitido.";
		} else if(chave.equals("lyceum.ly_historico_cabecalho.cadastro.tamanho.campo.lei_regente.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo lei_regente n\u00e3o permitido.";
		} else if(chave.equals("lyceum.ly_historico_cabecalho.cadastro.tamanho.campo.dias_letivos.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo dias_letivos n\u00e3o permitido.";
		} else if(chave.equals("lyceum.ly_historico_cabecalho.cadastro.historicocabecalho.nao.cadastrado")){
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "HistoricoCabecalho n\u00e3o cadastrado.";
		} else if(chave.equals("lyceum.ly_historico_cabecalho.cadastro.historicocabecalho.ja.cadastrado")){
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "HistoricoCabecalho j\u00e1 cadastrado.";
		} else if(chave.equals("lyceum.ly_historico_cabecalho.cadastro.remocao.nao.permitida.existe.historicocabecalho.associado.a.historicodetalhe")){
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Remo\u00e7\u00e3o n\u00e3o permitida: existe HistoricoCabecalho associado a HistoricoDetalhe.";
		} else if(chave.equals("lyceum.ly_historico_cabecalho.cadastro.alteracao.nao.permitida.existe.historicocabecalho.associado.a.historicodetalhe")){
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Altera\u00e7\u00e3o n\u00e3o permitida: existe HistoricoCabecalho associado a HistoricoDetalhe.";
		}
		// Any key not listed above is returned unchanged, so callers still get a readable,
		// non-null string for a non-null key.
		return chave;
	}


	/**
	 * Throws LyceumException for the first required field that Validacoes.ehNullOuVazio reports as
	 * empty, checked in column order, so only one error surfaces per call. The id is required only
	 * when validaIdentity is true. The last four text fields are never required here.
	 */
	protected void validarNull(Ly_historico_cabecalho entidade, boolean validaIdentity){
		// The id test is skipped by inserts (validaIdentity false), so a new entity can pass
		// without an id. Removal and alteration always demand one.
		if(Validacoes.ehNullOuVazio(entidade.getId()) && validaIdentity)
			throw new LyceumException(getErrorMessage("lyceum.ly_historico_cabecalho.cadastro.campo.id.nao.informado"));

		if(Validacoes.ehNullOuVazio(entidade.getAluno()))
			throw new LyceumException(getErrorMessage("lyceum.ly_historico_cabecalho.cadastro.campo.aluno.nao.informado"));

		if(Validacoes.ehNullOuVazio(entidade.getInstituicao()))
			throw new LyceumException(getErrorMessage("lyceum.ly_historico_cabecalho.cadastro.campo.instituicao.nao.informado"));

		if(Validacoes.ehNullOuVazio(entidade.getCurso_nome()))
			throw new LyceumException(getErrorMessage("lyceum.ly_historico_cabecalho.cadastro.campo.curso_nome.nao.informado"));

		if(Validacoes.ehNullOuVazio(entidade.getSerie()))
			throw new LyceumException(getErrorMessage("lyceum.ly_historico_cabecalho.cadastro.campo.serie.nao.informado"));

		if(Validacoes.ehNullOuVazio(entidade.getSerie_nome()))
			throw new LyceumException(getErrorMessage("lyceum.ly_historico_cabecalho.cadastro.campo.serie_nome.nao.informado"));

		if(Validacoes.ehNullOuVazio(entidade.getPeriodo_letivo()))
			throw new LyceumException(getErrorMessage("lyceum.ly_historico_cabecalho.cadastro.campo.periodo_letivo.nao.informado"));

		if(Validacoes.ehNullOuVazio(entidade.getSituacao_final()))
			throw new LyceumException(getErrorMessage("lyceum.ly_historico_cabecalho.cadastro.campo.situacao_final.nao.informado"));
	}

	/**
	 * Enforces upper bounds only; null fields are skipped because required-field checks belong to
	 * validarNull. Numeric fields are measured by their decimal text. For example, id 1234567890
	 * (10 characters) passes, while 12345678901 (11 characters) throws. A minus sign counts as a
	 * character. Text longer than 100 String.length() units throws.
	 */
	protected void validarTamanhoCampos(Ly_historico_cabecalho entidade){

		// Long.toString has no grouping or padding, so the limit is simply the number of digits
		// plus any sign.
		if(entidade.getId() != null && entidade.getId().toString().length() > 10)
			throw new LyceumException(getErrorMessage("lyceum.ly_historico_cabecalho.cadastro.tamanho.campo.id.nao.permitido"));

		if(entidade.getAluno() != null && entidade.getAluno().length() > 100)
			throw new LyceumException(getErrorMessage("lyceum.ly_historico_cabecalho.cadastro.tamanho.campo.aluno.nao.permitido"));

		if(entidade.getInstituicao() != null && entidade.getInstituicao().length() > 100)
			throw new LyceumException(getErrorMessage("lyceum.ly_historico_cabecalho.cadastro.tamanho.campo.instituicao.nao.permitido"));

		if(entidade.getCurso_nome() != null && entidade.getCurso_nome().length() > 100)
			throw new LyceumException(getErrorMessage("lyceum.ly_historico_cabecalho.cadastro.tamanho.campo.curso_nome.nao.permitido"));

		if(entidade.getSerie() != null && entidade.getSerie().toString().length() > 10)
			throw new LyceumException(getErrorMessage("lyceum.ly_historico_cabecalho.cadastro.tamanho.campo.serie.nao.permitido"));

		if(entidade.getSerie_nome() != null && entidade.getSerie_nome().length() > 100)
			throw new LyceumException(getErrorMessage("lyceum.ly_historico_cabecalho.cadastro.tamanho.campo.serie_nome.nao.permitido"));

		if(entidade.getPeriodo_letivo() != null && entidade.getPeriodo_letivo().length() > 100)
			throw new LyceumException(getErrorMessage("lyceum.ly_historico_cabecalho.cadastro.tamanho.campo.periodo_letivo.nao.permitido"));

		if(entidade.getSituacao_final() != null && entidade.getSituacao_final().length() > 100)
			throw new LyceumException(getErrorMessage("lyceum.ly_historico_cabecalho.cadastro.tamanho.campo.situacao_final.nao.permitido"));

		// Optional fields are still bounded: an absent total_horas_serie passes, but a
		// 101-character one throws.
		if(entidade.getTotal_horas_serie() != null && entidade.getTotal_horas_serie().length() > 100)
			throw new LyceumException(getErrorMessage("lyceum.ly_historico_cabecalho.cadastro.tamanho.campo.total_horas_serie.nao.permitido"));

		if(entidade.getObservacao() != null && entidade.getObservacao().length() > 100)
			throw new LyceumException(getErrorMessage("lyceum.ly_historico_cabecalho.cadastro.tamanho.campo.observacao.nao.permitido"));

		if(entidade.getLei_regente() != null && entidade.getLei_regente().length() > 100)
			throw new LyceumException(getErrorMessage("lyceum.ly_historico_cabecalho.cadastro.tamanho.campo.lei_regente.nao.permitido"));

		if(entidade.getDias_letivos() != null && entidade.getDias_letivos().length() > 100)
			throw new LyceumException(getErrorMessage("lyceum.ly_historico_cabecalho.cadastro.tamanho.campo.dias_letivos.nao.permitido"));

	}

	/**
	 * Insert validates only the new entity, without requiring an id. Removal validates only the
	 * old entity, with id. Alteration validates both, new first, so a problem in the incoming data
	 * is reported before one in the stored snapshot. Any other operation value passes without
	 * checks.
	 */
	@Override
	protected void validarCampos(Ly_historico_cabecalho entidadeVelha, Ly_historico_cabecalho entidadeNova, OperacaoDAO operacao){
		if(operacao == OperacaoDAO.INSERCAO){
			// Null checks run before length checks for the same entity, so a missing required
			// field reports "não informado" rather than a length error.
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if(operacao == OperacaoDAO.REMOCAO){
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if(operacao == OperacaoDAO.ALTERACAO){
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Only removal and alteration are checked here; an insert passes regardless of whether the key
	 * exists.
	 */
	@Override
	protected void validarPrimaryKey(Ly_historico_cabecalho entidadeVelha, Ly_historico_cabecalho entidadeNova, OperacaoDAO operacao){
		if(operacao == OperacaoDAO.REMOCAO){
			// Removal needs a non-null primary key on the old entity that existePK also finds. The
			// null test comes first, so existePK is never called with null.
			if(entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_historico_cabecalho.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_historico_cabecalho.cadastro.historicocabecalho.nao.cadastrado"));
		} else if(operacao == OperacaoDAO.ALTERACAO){
			// For alteration the test applies only when the new entity's primary key is non-null;
			// a null key passes this method.
			if(entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_historico_cabecalho.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_historico_cabecalho.cadastro.historicocabecalho.nao.cadastrado"));
		}
	}

	/**
	 * Refuses a removal while any LY_HISTORICO_DETALHE row has ID_HIST_ALUNO_CURSO_SERIE equal to
	 * the old entity's id. Other operations return without querying. SELECT DISTINCT 1 only tests
	 * for existence; existeRegistroSql reports whether any row came back.
	 */
	protected void validarReferenceFkHistDetIdHist(Ly_historico_cabecalho entidadeVelha, Ly_historico_cabecalho entidadeNova, OperacaoDAO operacao){
		if(operacao == OperacaoDAO.REMOCAO){
			String query = " SELECT DISTINCT 1 FROM LY_HISTORICO_DETALHE WHERE  LY_HISTORICO_DETALHE.ID_HIST_ALUNO_CURSO_SERIE = :id ";
			Map<String,Object> params = new HashMap<String,Object>();
			// The id is bound through the named parameter :id in the map rather than concatenated
			// into the SQL text.
			params.put("id",entidadeVelha.getId());
			if(getRepositorio().existeRegistroSql(query.toString(),params))
				throw new LyceumException(getErrorMessage("lyceum.ly_historico_cabecalho.cadastro." + (operacao.toString().toLowerCase()) + ".nao.permitida.existe.historicocabecalho.associado.a.historicodetalhe"));
		}
	}

	/**
	 * All reference checks for this table go through this single call, which receives the same
	 * old, new and operation arguments.
	 */
	@Override
	protected void validarReferencias(Ly_historico_cabecalho entidadeVelha, Ly_historico_cabecalho entidadeNova, OperacaoDAO operacao){
		validarReferenceFkHistDetIdHist(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Runs the pre-insert procedure, or returns null at once when existeEP reports it absent, with
	 * no database work. Parameter 1 is an error slot sent as NULL. Parameters 2 to 13 carry the
	 * entity fields in column order. All thirteen are registered as output, so after execution
	 * every field is copied back into entidade; the procedure can thus fill in or change values
	 * before the row is written. Returns whatever the procedure left in parameter 1.
	 */
	@Override
	protected String executePrI(Ly_historico_cabecalho entidade) {
		if (!existeEP("a_APrI_LY_HISTORICO_CABECALHO")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
      // Try-with-resources closes only the statement; the connection obtained from the repository
      // is left open for it to manage.
      try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_HISTORICO_CABECALHO(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1,null);
			// The Long id is sent as a BigDecimal of its long value to match the NUMERIC output
			// registration; a null id is sent as SQL NULL.
			stmt.setBigDecimal(2,entidade.getId() != null? new BigDecimal(entidade.getId().longValue()) : null);
			stmt.setString(3 ,entidade.getAluno());
			stmt.setString(4 ,entidade.getInstituicao());
			stmt.setString(5 ,entidade.getCurso_nome());
			stmt.setBigDecimal(6,entidade.getSerie() != null? new BigDecimal(entidade.getSerie().longValue()) : null);
			stmt.setString(7 ,entidade.getSerie_nome());
			stmt.setString(8 ,entidade.getPeriodo_letivo());
			stmt.setString(9 ,entidade.getSituacao_final());
			stmt.setString(10 ,entidade.getTotal_horas_serie());
			stmt.setString(11 ,entidade.getObservacao());
			stmt.setString(12 ,entidade.getLei_regente());
			stmt.setString(13 ,entidade.getDias_letivos());
			// Registering each input position as output makes it an in/out parameter. The indexes
			// and types here must stay aligned with the setters above.
			stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(7,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(12,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(13,java.sql.Types.VARCHAR);

			stmt.execute();
         // Read after execute; null means the procedure wrote nothing into the error slot.
         erro = stmt.getString(1);
			// getString is tested first because getLong returns 0 for SQL NULL. This keeps a null
			// id distinct from an id of 0.
			entidade.setId(stmt.getString(2)!=null ? stmt.getLong(2) : null);
			entidade.setAluno(stmt.getString(3));
			entidade.setInstituicao(stmt.getString(4));
			entidade.setCurso_nome(stmt.getString(5));
			entidade.setSerie(stmt.getString(6)!=null ? stmt.getLong(6) : null);
			entidade.setSerie_nome(stmt.getString(7));
			entidade.setPeriodo_letivo(stmt.getString(8));
			entidade.setSituacao_final(stmt.getString(9));
			entidade.setTotal_horas_serie(stmt.getString(10));
			entidade.setObservacao(stmt.getString(11));
			entidade.setLei_regente(stmt.getString(12));
			entidade.setDias_letivos(stmt.getString(13));
			return erro;
		} catch(SQLException e){
			// Whatever the vendor error code, the driver message is rethrown as
			// TechneApplicationException. The SQLException is not attached as the cause.
			if(e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new  TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Post-insert hook with the same thirteen-parameter layout as executePrI. Only parameter 1 is
	 * registered as output, so nothing the procedure does to the fields is read back and the
	 * entity is left unchanged. Returns null when the procedure is absent.
	 */
	@Override
	protected String executePoI(Ly_historico_cabecalho entidade) {
		if (!existeEP("a_APoI_LY_HISTORICO_CABECALHO")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
      try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_HISTORICO_CABECALHO(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1,null);
			stmt.setBigDecimal(2,entidade.getId() != null? new BigDecimal(entidade.getId().longValue()) : null);
			stmt.setString(3 ,entidade.getAluno());
			stmt.setString(4 ,entidade.getInstituicao());
			stmt.setString(5 ,entidade.getCurso_nome());
			stmt.setBigDecimal(6,entidade.getSerie() != null? new BigDecimal(entidade.getSerie().longValue()) : null);
			stmt.setString(7 ,entidade.getSerie_nome());
			stmt.setString(8 ,entidade.getPeriodo_letivo());
			stmt.setString(9 ,entidade.getSituacao_final());
			stmt.setString(10 ,entidade.getTotal_horas_serie());
			stmt.setString(11 ,entidade.getObservacao());
			stmt.setString(12 ,entidade.getLei_regente());
			stmt.setString(13 ,entidade.getDias_letivos());
			stmt.registerOutParameter(1,java.sql.Types.VARCHAR);

			stmt.execute();
         erro = stmt.getString(1);
			return erro;
		} catch(SQLException e){
			if(e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new  TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Pre-update hook with 25 parameters: 1 is the error slot, 2 to 13 are the old values in
	 * column order, and 14 to 25 are the new values in the same order. Note that the Java
	 * signature takes the new entity first, but the call sends the old one first. Only the new
	 * positions are output and copied back into entidadeNova, so the procedure can adjust what
	 * gets written while the old snapshot stays as passed in.
	 */
	@Override
	protected String executePrU(Ly_historico_cabecalho entidadeNova, Ly_historico_cabecalho entidadeVelha){
		if (!existeEP("a_APrU_LY_HISTORICO_CABECALHO")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
      try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_HISTORICO_CABECALHO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1,null);
			stmt.setBigDecimal(2,entidadeVelha.getId() != null? new BigDecimal(entidadeVelha.getId().longValue()) : null);
			stmt.setString(3 ,entidadeVelha.getAluno());
			stmt.setString(4 ,entidadeVelha.getInstituicao());
			stmt.setString(5 ,entidadeVelha.getCurso_nome());
			stmt.setBigDecimal(6,entidadeVelha.getSerie() != null? new BigDecimal(entidadeVelha.getSerie().longValue()) : null);
			stmt.setString(7 ,entidadeVelha.getSerie_nome());
			stmt.setString(8 ,entidadeVelha.getPeriodo_letivo());
			stmt.setString(9 ,entidadeVelha.getSituacao_final());
			stmt.setString(10 ,entidadeVelha.getTotal_horas_serie());
			stmt.setString(11 ,entidadeVelha.getObservacao());
			stmt.setString(12 ,entidadeVelha.getLei_regente());
			stmt.setString(13 ,entidadeVelha.getDias_letivos());
			// New values start at 14: each new field sits at its old position plus 12. For
			// example, new serie is 6 + 12 = 18.
			stmt.setBigDecimal(14,entidadeNova.getId() != null? new BigDecimal(entidadeNova.getId().longValue()) : null);
			stmt.setString(15 ,entidadeNova.getAluno());
			stmt.setString(16 ,entidadeNova.getInstituicao());
			stmt.setString(17 ,entidadeNova.getCurso_nome());
			stmt.setBigDecimal(18,entidadeNova.getSerie() != null? new BigDecimal(entidadeNova.getSerie().longValue()) : null);
			stmt.setString(19 ,entidadeNova.getSerie_nome());
			stmt.setString(20 ,entidadeNova.getPeriodo_letivo());
			stmt.setString(21 ,entidadeNova.getSituacao_final());
			stmt.setString(22 ,entidadeNova.getTotal_horas_serie());
			stmt.setString(23 ,entidadeNova.getObservacao());
			stmt.setString(24 ,entidadeNova.getLei_regente());
			stmt.setString(25 ,entidadeNova.getDias_letivos());
			stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
			// Output registration begins at 14; positions 2 to 13 are input only, so the old
			// values cannot be changed by the procedure.
			stmt.registerOutParameter(14,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(15,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(16,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(17,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(18,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(19,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(20,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(21,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(22,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(23,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(24,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(25,java.sql.Types.VARCHAR);

			stmt.execute();
         erro = stmt.getString(1);
			// Same null-before-getLong guard as executePrI, applied to the new-value positions 14
			// and 18.
			entidadeNova.setId(stmt.getString(14)!=null ? stmt.getLong(14) : null);
			entidadeNova.setAluno(stmt.getString(15));
			entidadeNova.setInstituicao(stmt.getString(16));
			entidadeNova.setCurso_nome(stmt.getString(17));
			entidadeNova.setSerie(stmt.getString(18)!=null ? stmt.getLong(18) : null);
			entidadeNova.setSerie_nome(stmt.getString(19));
			entidadeNova.setPeriodo_letivo(stmt.getString(20));
			entidadeNova.setSituacao_final(stmt.getString(21));
			entidadeNova.setTotal_horas_serie(stmt.getString(22));
			entidadeNova.setObservacao(stmt.getString(23));
			entidadeNova.setLei_regente(stmt.getString(24));
			entidadeNova.setDias_letivos(stmt.getString(25));
			return erro;
		} catch(SQLException e){
			if(e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new  TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Post-update hook with the same 25-parameter layout as executePrU. Only the error slot is
	 * read back, so neither entity is modified.
	 */
	@Override
	protected String executePoU(Ly_historico_cabecalho entidadeNova, Ly_historico_cabecalho entidadeVelha){
		if (!existeEP("a_APoU_LY_HISTORICO_CABECALHO")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
      try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_HISTORICO_CABECALHO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1,null);
			stmt.setBigDecimal(2,entidadeVelha.getId() != null? new BigDecimal(entidadeVelha.getId().longValue()) : null);
			stmt.setString(3 ,entidadeVelha.getAluno());
			stmt.setString(4 ,entidadeVelha.getInstituicao());
			stmt.setString(5 ,entidadeVelha.getCurso_nome());
			stmt.setBigDecimal(6,entidadeVelha.getSerie() != null? new BigDecimal(entidadeVelha.getSerie().longValue()) : null);
			stmt.setString(7 ,entidadeVelha.getSerie_nome());
			stmt.setString(8 ,entidadeVelha.getPeriodo_letivo());
			stmt.setString(9 ,entidadeVelha.getSituacao_final());
			stmt.setString(10 ,entidadeVelha.getTotal_horas_serie());
			stmt.setString(11 ,entidadeVelha.getObservacao());
			stmt.setString(12 ,entidadeVelha.getLei_regente());
			stmt.setString(13 ,entidadeVelha.getDias_letivos());
			stmt.setBigDecimal(14,entidadeNova.getId() != null? new BigDecimal(entidadeNova.getId().longValue()) : null);
			stmt.setString(15 ,entidadeNova.getAluno());
			stmt.setString(16 ,entidadeNova.getInstituicao());
			stmt.setString(17 ,entidadeNova.getCurso_nome());
			stmt.setBigDecimal(18,entidadeNova.getSerie() != null? new BigDecimal(entidadeNova.getSerie().longValue()) : null);
			stmt.setString(19 ,entidadeNova.getSerie_nome());
			stmt.setString(20 ,entidadeNova.getPeriodo_letivo());
			stmt.setString(21 ,entidadeNova.getSituacao_final());
			stmt.setString(22 ,entidadeNova.getTotal_horas_serie());
			stmt.setString(23 ,entidadeNova.getObservacao());
			stmt.setString(24 ,entidadeNova.getLei_regente());
			stmt.setString(25 ,entidadeNova.getDias_letivos());
			stmt.registerOutParameter(1,java.sql.Types.VARCHAR);

			stmt.execute();
         erro = stmt.getString(1);
			return erro;
		} catch(SQLException e){
			if(e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new  TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Pre-delete hook, laid out exactly like executePrI. All thirteen values are in/out and are
	 * copied back into the entity about to be removed, so the procedure's output replaces the
	 * caller's copy.
	 */
	@Override
	protected String executePrD(Ly_historico_cabecalho entidade) {
		if (!existeEP("a_APrD_LY_HISTORICO_CABECALHO")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
      try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_HISTORICO_CABECALHO(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1,null);
			stmt.setBigDecimal(2,entidade.getId() != null? new BigDecimal(entidade.getId().longValue()) : null);
			stmt.setString(3 ,entidade.getAluno());
			stmt.setString(4 ,entidade.getInstituicao());
			stmt.setString(5 ,entidade.getCurso_nome());
			stmt.setBigDecimal(6,entidade.getSerie() != null? new BigDecimal(entidade.getSerie().longValue()) : null);
			stmt.setString(7 ,entidade.getSerie_nome());
			stmt.setString(8 ,entidade.getPeriodo_letivo());
			stmt.setString(9 ,entidade.getSituacao_final());
			stmt.setString(10 ,entidade.getTotal_horas_serie());
			stmt.setString(11 ,entidade.getObservacao());
			stmt.setString(12 ,entidade.getLei_regente());
			stmt.setString(13 ,entidade.getDias_letivos());
			stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(7,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(12,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(13,java.sql.Types.VARCHAR);

			stmt.execute();
         erro = stmt.getString(1);
			// Id and serie go through the getString null guard because both are numeric and
			// nullable.
			entidade.setId(stmt.getString(2)!=null ? stmt.getLong(2) : null);
			entidade.setAluno(stmt.getString(3));
			entidade.setInstituicao(stmt.getString(4));
			entidade.setCurso_nome(stmt.getString(5));
			entidade.setSerie(stmt.getString(6)!=null ? stmt.getLong(6) : null);
			entidade.setSerie_nome(stmt.getString(7));
			entidade.setPeriodo_letivo(stmt.getString(8));
			entidade.setSituacao_final(stmt.getString(9));
			entidade.setTotal_horas_serie(stmt.getString(10));
			entidade.setObservacao(stmt.getString(11));
			entidade.setLei_regente(stmt.getString(12));
			entidade.setDias_letivos(stmt.getString(13));
			return erro;
		} catch(SQLException e){
			if(e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new  TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Post-delete hook with thirteen parameters. Only the error slot is read, and the entity is
	 * not touched afterwards. Returns null without calling anything when existeEP reports the
	 * procedure absent.
	 */
	@Override
	protected String executePoD(Ly_historico_cabecalho entidade) {
		if (!existeEP("a_APoD_LY_HISTORICO_CABECALHO")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
      try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_HISTORICO_CABECALHO(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1,null);
			stmt.setBigDecimal(2,entidade.getId() != null? new BigDecimal(entidade.getId().longValue()) : null);
			stmt.setString(3 ,entidade.getAluno());
			stmt.setString(4 ,entidade.getInstituicao());
			stmt.setString(5 ,entidade.getCurso_nome());
			stmt.setBigDecimal(6,entidade.getSerie() != null? new BigDecimal(entidade.getSerie().longValue()) : null);
			stmt.setString(7 ,entidade.getSerie_nome());
			stmt.setString(8 ,entidade.getPeriodo_letivo());
			stmt.setString(9 ,entidade.getSituacao_final());
			stmt.setString(10 ,entidade.getTotal_horas_serie());
			stmt.setString(11 ,entidade.getObservacao());
			stmt.setString(12 ,entidade.getLei_regente());
			stmt.setString(13 ,entidade.getDias_letivos());
			stmt.registerOutParameter(1,java.sql.Types.VARCHAR);

			stmt.execute();
         erro = stmt.getString(1);
			return erro;
		} catch(SQLException e){
			// As in the other hooks, every SQLException leaves this method as
			// TechneApplicationException carrying only the driver message.
			if(e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new  TechneApplicationException(e.getMessage());
			}
		}
	}
}
