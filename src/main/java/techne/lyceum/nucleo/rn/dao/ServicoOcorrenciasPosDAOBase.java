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
import techne.lyceum.nucleo.tabela.Ly_ocorrencias_pos;

/**
 * Classe de serviços para a tabela TECHNE.LY_OCORRENCIAS_POS.
 * Esta classe contém a Business Rule (Classe de Serviços) para a tabela TECHNE.LY_OCORRENCIAS_POS.
 */
public abstract class ServicoOcorrenciasPosDAOBase extends ServicoDAO<Ly_ocorrencias_pos> {

	/**
	 * Método para obter o nome da tabela.
	 */
	public String getTabela() {
		// The table name is returned without a schema prefix, while the class comment names it as
		// TECHNE.LY_OCORRENCIAS_POS.
		return "LY_OCORRENCIAS_POS";
	}

	/**
	 * Método para obter a definição de todas as colunas da tabela, encapsulada
	 * em uma lista de DTOs (DataMap), onde cada DataMap representa uma coluna.
	 * Desta forma é possível conseguir a grande maioria das validações de cada
	 * campo.
	 * 
	 * @return List DataMap given a Tabela
	 */
	public List<DataMap> getDefinicaoColunas() {

		// Criando a lista principal de colunas.
		List<DataMap> listaColunas = new ArrayList<>();

		// Criando e adicionando o DTO referente a coluna ALUNO.
		DataMap aluno = new DataMap();
		// Each tamanhoColuna here must agree with the limit in validarTamanhoCampos: 20 for aluno
		// and etapa, 10 for atraso, 15 for tipo_atraso, 12 digits for penalidade and 100 for
		// descricao. If one side changes without the other, the definitions and the thrown errors
		// disagree.
		aluno.put("nomeColuna", "ALUNO");
		aluno.put("tipoColuna", "T_CODIGO");
		aluno.put("tamanhoColuna", 20);
		listaColunas.add(aluno);

		// Criando e adicionando o DTO referente a coluna ETAPA.
		DataMap etapa = new DataMap();
		etapa.put("nomeColuna", "ETAPA");
		etapa.put("tipoColuna", "T_CODIGO");
		etapa.put("tamanhoColuna", 20);
		listaColunas.add(etapa);

		// Criando e adicionando o DTO referente a coluna ATRASO.
		DataMap atraso = new DataMap();
		atraso.put("nomeColuna", "ATRASO");
		atraso.put("tipoColuna", "T_NUMERO");
		atraso.put("tamanhoColuna", 10);
		listaColunas.add(atraso);

		// Criando e adicionando o DTO referente a coluna TIPO_ATRASO.
		DataMap tipo_atraso = new DataMap();
		tipo_atraso.put("nomeColuna", "TIPO_ATRASO");
		tipo_atraso.put("tipoColuna", "T_ALFASMALL");
		tipo_atraso.put("tamanhoColuna", 15);
		listaColunas.add(tipo_atraso);

		// Criando e adicionando o DTO referente a coluna PENALIDADE.
		DataMap penalidade = new DataMap();
		penalidade.put("nomeColuna", "PENALIDADE");
		// Here 12 is a total digit count, and validarTamanhoCampos rounds to 4 decimal places
		// before counting.
		penalidade.put("tipoColuna", "T_DECIMAL_MEDIO_PRECISO");
		penalidade.put("tamanhoColuna", 12);
		listaColunas.add(penalidade);

		// Criando e adicionando o DTO referente a coluna DESCRICAO.
		DataMap descricao = new DataMap();
		descricao.put("nomeColuna", "DESCRICAO");
		descricao.put("tipoColuna", "T_ALFALARGE");
		descricao.put("tamanhoColuna", 100);
		listaColunas.add(descricao);

		// Retornando finalmente a lista de colunas da tabela.
		return listaColunas;
	}

	/*
	 * 
	 * Método para obter todos os códigos de erros, mantendo um fallback para os
	 * casos em que o bundle ainda não estiver pronto ou possua código não
	 * cadastrado.
	 * 
	 * @param chave
	 */
	public String getErrorMessage(String chave) {

		if (chave.equals("lyceum.ly_ocorrencias_pos.cadastro.campo.aluno.nao.informado")) {
			// A lookup result equal to the key itself is taken to mean the bundle has no entry, so
			// the fixed Portuguese text below is returned instead. Every branch in this method
			// follows the same rule.
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return (MensagemLyceum.get(chave));
			} else {
				return "Campo aluno não informado.";
			}
		} else if (chave.equals("lyceum.ly_ocorrencias_pos.cadastro.tamanho.campo.aluno.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return (MensagemLyceum.get(chave));
			} else {
				return "Tamanho do campo aluno não permitido.";
			}
		} else if (chave.equals("lyceum.ly_ocorrencias_pos.cadastro.campo.etapa.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return (MensagemLyceum.get(chave));
			} else {
				return "Campo etapa não informado.";
			}
		} else if (chave.equals("lyceum.ly_ocorrencias_pos.cadastro.tamanho.campo.etapa.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return (MensagemLyceum.get(chave));
			} else {
				return "Tamanho do campo etapa não permitido.";
			}
		} else if (chave.equals("lyceum.ly_ocorrencias_pos.cadastro.campo.atraso.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return (MensagemLyceum.get(chave));
			} else {
				return "Campo atraso não informado.";
			}
		} else if (chave.equals("lyceum.ly_ocorrencias_pos.cadastro.tamanho.campo.atraso.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return (MensagemLyceum.get(chave));
			} else {
				return "Tamanho do campo atraso não permitido.";
			}
		} else if (chave.equals("lyceum.ly_ocorrencias_pos.cadastro.campo.tipo_atraso.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return (MensagemLyceum.get(chave));
			} else {
				return "Campo tipo_atraso não informado.";
			}
		} else if (chave.equals("lyceum.ly_ocorrencias_pos.cadastro.tamanho.campo.tipo_atraso.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return (MensagemLyceum.get(chave));
			} else {
				return "Tamanho do campo tipo_atraso não permitido.";
			}
		} else if (chave.equals("lyceum.ly_ocorrencias_pos.cadastro.tamanho.campo.penalidade.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return (MensagemLyceum.get(chave));
			} else {
				return "Tamanho do campo penalidade não permitido.";
			}
		} else if (chave.equals("lyceum.ly_ocorrencias_pos.cadastro.precisao.campo.penalidade.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return (MensagemLyceum.get(chave));
			} else {
				return "Precisão do campo penalidade não permitido.";
			}
		} else if (chave.equals("lyceum.ly_ocorrencias_pos.cadastro.tamanho.campo.descricao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return (MensagemLyceum.get(chave));
			} else {
				return "Tamanho do campo descricao não permitido.";
			}
		} else if (chave.equals("lyceum.ly_ocorrencias_pos.cadastro.ocorrenciaspos.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return (MensagemLyceum.get(chave));
			} else {
				return "OcorrenciasPos não cadastrado.";
			}
		} else if (chave.equals("lyceum.ly_ocorrencias_pos.cadastro.ocorrenciaspos.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return (MensagemLyceum.get(chave));
			} else {
				return "OcorrenciasPos já cadastrado.";
			}
		} else if (chave.equals(
				"lyceum.ly_ocorrencias_pos.cadastro.insercao.nao.permitida.nao.existe.aluno.associado.a.ocorrenciaspos")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return (MensagemLyceum.get(chave));
			} else {
				return "Inserção não permitida: não existe Aluno associado a OcorrenciasPos.";
			}
		} else if (chave.equals(
				"lyceum.ly_ocorrencias_pos.cadastro.alteracao.nao.permitida.nao.existe.aluno.associado.a.ocorrenciaspos")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return (MensagemLyceum.get(chave));
			} else {
				return "Alteração não permitida: não existe Aluno associado a OcorrenciasPos.";
			}
		} else if (chave.equals(
				"lyceum.ly_ocorrencias_pos.cadastro.insercao.nao.permitida.nao.existe.etapaspos.associado.a.ocorrenciaspos")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return (MensagemLyceum.get(chave));
			} else {
				return "Inserção não permitida: não existe EtapasPos associado a OcorrenciasPos.";
			}
		} else if (chave.equals(
				"lyceum.ly_ocorrencias_pos.cadastro.alteracao.nao.permitida.nao.existe.etapaspos.associado.a.ocorrenciaspos")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return (MensagemLyceum.get(chave));
			} else {
				return "Alteração não permitida: não existe EtapasPos associado a OcorrenciasPos.";
			}
		}
		// Unknown keys, including ones built dynamically that match no branch, are returned as
		// they are, so the caller still gets a non-null message.
		return chave;
	}

	/*
	 * 
	 * VALIDATIONS
	 * 
	 */

	/*
	 * 
	 * Métodos para validação de Nulos dos campos.
	 * 
	 * @param ocorrenciasPos, validaIdentity
	 */
	protected void validarNull(Ly_ocorrencias_pos ocorrenciasPos, boolean validaIdentity) {
		// Only aluno, etapa, atraso and tipo_atraso are required. Penalidade and descricao may be
		// null or empty, and the size checks skip them when they are null.
		if (Validacoes.ehNullOuVazio(ocorrenciasPos.getAluno())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_ocorrencias_pos.cadastro.campo.aluno.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(ocorrenciasPos.getEtapa())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_ocorrencias_pos.cadastro.campo.etapa.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(ocorrenciasPos.getAtraso())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_ocorrencias_pos.cadastro.campo.atraso.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(ocorrenciasPos.getTipo_atraso())) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_ocorrencias_pos.cadastro.campo.tipo_atraso.nao.informado"));
		}
	}

	/*
	 * 
	 * Métodos para validação do tamanho dos campos.
	 * 
	 * @param ocorrenciasPos
	 */
	protected void validarTamanhoCampos(Ly_ocorrencias_pos ocorrenciasPos) {
		if ((ocorrenciasPos.getAluno() != null) && (ocorrenciasPos.getAluno().length() > 20)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_ocorrencias_pos.cadastro.tamanho.campo.aluno.nao.permitido"));
		}
		if ((ocorrenciasPos.getEtapa() != null) && (ocorrenciasPos.getEtapa().length() > 20)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_ocorrencias_pos.cadastro.tamanho.campo.etapa.nao.permitido"));
		}
		// Atraso is measured by its decimal text, so a minus sign counts toward the 10 characters.
		// For example, -999999999 fits and -1000000000 (11 characters) does not.
		if ((ocorrenciasPos.getAtraso() != null) && (ocorrenciasPos.getAtraso().toString().length() > 10)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_ocorrencias_pos.cadastro.tamanho.campo.atraso.nao.permitido"));
		}
		if ((ocorrenciasPos.getTipo_atraso() != null) && (ocorrenciasPos.getTipo_atraso().length() > 15)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_ocorrencias_pos.cadastro.tamanho.campo.tipo_atraso.nao.permitido"));
		}

		// Penalidade is optional, so only a present value is checked. It is rounded to 4 decimals
		// (HALF_UP) and trailing zeros are dropped before its digits are counted against 12. For
		// example, 12345678.123456 becomes 12345678.1235 (12 digits) and passes, 2.5000 counts as
		// 2.5 (2 digits), and 1234567890123 (13 digits) fails. The rounded value is used only for
		// the check and is not written back to the entity.
		BigDecimal number = ocorrenciasPos.getPenalidade();
		if (!Validacoes.ehNullOuVazio(number)) {
			// Setando a escala para 4.
			number = number.setScale(4, RoundingMode.HALF_UP).stripTrailingZeros();
			// Verificando se o tamanho está dentro dos 12 dígitos permitidos
			// pela coluna.
			if (number != null && number.precision() > 12) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_ocorrencias_pos.cadastro.tamanho.campo.penalidade.nao.permitido"));
			}
		}
		if ((ocorrenciasPos.getDescricao() != null) && (ocorrenciasPos.getDescricao().length() > 100)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_ocorrencias_pos.cadastro.tamanho.campo.descricao.nao.permitido"));
		}
	}

	/*
	 * 
	 * VALIDATIONS
	 * 
	 */

	/**
	 * Validações dos campos obrigatórios.
	 * 
	 * @param entidadeNova
	 * @param operacao
	 */
	@Override
	protected void validarCampos(Ly_ocorrencias_pos entidadeVelha, Ly_ocorrencias_pos entidadeNova,
			techne.data.OperacaoDAO operacao) {

		// Null checks run before size checks, so the required fields are non-empty when their
		// lengths are measured. Any operation other than the three listed skips field validation
		// entirely.
		if (operacao == techne.data.OperacaoDAO.INSERCAO) {
			// validacoes INSERCAO:
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == techne.data.OperacaoDAO.REMOCAO) {
			// validacoes REMOCAO:
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == techne.data.OperacaoDAO.ALTERACAO) {
			// validacoes ALTERACAO:
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/*
	 * 
	 * Validações PRIMARY KEY
	 * 
	 */

	/**
	 * Método para validar as primary keys.
	 * 
	 * @param entidadeVelha
	 * @param entidadeNova
	 * @param operacao
	 */
	@Override
	protected void validarPrimaryKey(Ly_ocorrencias_pos entidadeVelha, Ly_ocorrencias_pos entidadeNova,
			techne.data.OperacaoDAO operacao) {
		// A removal fails when the old key is null or absent. For alteration and insertion, a null
		// key skips the lookup and passes this check.
		if (operacao == techne.data.OperacaoDAO.REMOCAO) {
			// Verificar existencia PK para remocao.
			if (entidadeVelha.getPK() == null
					|| !getRepositorio().existePK(entidadeVelha.getPK(), Ly_ocorrencias_pos.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_ocorrencias_pos.cadastro.ocorrenciaspos.nao.cadastrado"));
			}
		} else if (operacao == techne.data.OperacaoDAO.ALTERACAO) {
			// Verificar existencia PK para alteracao.
			if (entidadeNova.getPK() != null
					&& !getRepositorio().existePK(entidadeNova.getPK(), Ly_ocorrencias_pos.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_ocorrencias_pos.cadastro.ocorrenciaspos.nao.cadastrado"));
			}
		} else if (operacao == techne.data.OperacaoDAO.INSERCAO) {
			// Verificar existencia PK para insercao.
			if (entidadeNova.getPK() != null
					&& getRepositorio().existePK(entidadeNova.getPK(), Ly_ocorrencias_pos.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_ocorrencias_pos.cadastro.ocorrenciaspos.ja.cadastrado"));
			}
		}
	}

	/*
	 * 
	 * Validações FOREIGN KEY
	 * 
	 */

	/**
	 * Validações de existencia de registros na tabela FK a_LY_OCORR_POS_LY_ALUNO no banco.
	 * (existe um Aluno associado a essa ocorrenciaspos).
	 * 1 - Na Inserção/Atualização antes de mudar o valor [NEW], verificar a existencia do [NEW] referenciado na tabela.
	 * 2 - Se a coluna for nullable, aceitar o NULL.
	 * 
	 * @param entidadeVelha
	 * @param entidadeNova
	 * @param operacao
	 */
	protected void validarForeignKeyFkLyOcorrPosLyAluno(Ly_ocorrencias_pos entidadeVelha,
			Ly_ocorrencias_pos entidadeNova, techne.data.OperacaoDAO operacao) {

		// Validação de existencia de FK.
		// Quando INSERCAO ou ALTERACAO.
		if ((operacao == techne.data.OperacaoDAO.INSERCAO) || (operacao == techne.data.OperacaoDAO.ALTERACAO)) {

			// Se o [NEW] estiver nulo, desprezar verificação de
			// existencia.
			if (entidadeNova.getAluno() == null) {
				return;
			}

			// Se for alteração e o [NEW] não tenha sido alterado, desprezar
			// verificação de existencia.
			if ((operacao == techne.data.OperacaoDAO.ALTERACAO)
					&& (entidadeNova.getAluno().equals(entidadeVelha.getAluno()))) {
				return;
			}

			// Preparando a query dinâmica para verificar existencia na tabela
			// aluno
			String query = " SELECT DISTINCT 1 FROM LY_ALUNO WHERE  LY_ALUNO.ALUNO = :aluno ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("aluno", entidadeNova.getAluno());

			// Verificando o registro no banco.
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The key is built from the lowercased operation, so it matches a text in
				// getErrorMessage only when that yields "insercao" or "alteracao". Any other
				// result comes back from getErrorMessage as the raw key.
				throw new LyceumException(getErrorMessage(new StringBuilder()
						.append("lyceum.ly_ocorrencias_pos.cadastro.").append(operacao.toString().toLowerCase())
						.append(".nao.permitida.nao.existe.aluno.associado.a.ocorrenciaspos").toString()));
			}
		}
	}

	/**
	 * Validações de existencia de registros na tabela FK a_LY_OCORR_POS_LY_ETAPAS_POS no banco.
	 * (existe um EtapasPos associado a essa ocorrenciaspos).
	 * 1 - Na Inserção/Atualização antes de mudar o valor [NEW], verificar a existencia do [NEW] referenciado na tabela.
	 * 2 - Se a coluna for nullable, aceitar o NULL.
	 * 
	 * @param entidadeVelha
	 * @param entidadeNova
	 * @param operacao
	 */
	protected void validarForeignKeyFkLyOcorrPosLyEtapasPos(Ly_ocorrencias_pos entidadeVelha,
			Ly_ocorrencias_pos entidadeNova, techne.data.OperacaoDAO operacao) {

		// Validação de existencia de FK.
		// Quando INSERCAO ou ALTERACAO.
		if ((operacao == techne.data.OperacaoDAO.INSERCAO) || (operacao == techne.data.OperacaoDAO.ALTERACAO)) {

			// Se o [NEW] estiver nulo, desprezar verificação de
			// existencia.
			if (entidadeNova.getEtapa() == null) {
				return;
			}

			// Se for alteração e o [NEW] não tenha sido alterado, desprezar
			// verificação de existencia.
			if ((operacao == techne.data.OperacaoDAO.ALTERACAO)
					&& (entidadeNova.getEtapa().equals(entidadeVelha.getEtapa()))) {
				return;
			}

			// Preparando a query dinâmica para verificar existencia na tabela
			// etapaspos
			String query = " SELECT DISTINCT 1 FROM LY_ETAPAS_POS WHERE  LY_ETAPAS_POS.ETAPA = :etapa ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("etapa", entidadeNova.getEtapa());

			// Verificando o registro no banco.
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// Same key pattern as the aluno check. Only "insercao" and "alteracao" have texts
				// in getErrorMessage; anything else is returned unchanged as the key.
				throw new LyceumException(getErrorMessage(new StringBuilder()
						.append("lyceum.ly_ocorrencias_pos.cadastro.").append(operacao.toString().toLowerCase())
						.append(".nao.permitida.nao.existe.etapaspos.associado.a.ocorrenciaspos").toString()));
			}
		}
	}

	/**
	 * Validações referentes as FOREIGN KEYS.
	 * 
	 * @param entidadeVelha
	 * @param entidadeNova
	 * @param operacao
	 */
	@Override
	protected void validarForeignKey(Ly_ocorrencias_pos entidadeVelha, Ly_ocorrencias_pos entidadeNova,
			techne.data.OperacaoDAO operacao) {

		// Aluno is checked first, so when both references are missing only the aluno error is
		// thrown.
		validarForeignKeyFkLyOcorrPosLyAluno(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyOcorrPosLyEtapasPos(entidadeVelha, entidadeNova, operacao);
	}

	/*
	 * 
	 * TRIGGER PrI.
	 * 
	 */

	/**
	 * Executa a procedure a_APrI_LY_OCORRENCIAS_POS, se existir no banco,
	 * atualizando a entidade com os valores devolvidos.
	 * 
	 * @param entidade
	 * @return mensagem de erro devolvida pela procedure
	 */
	@Override
	protected String executePrI(Ly_ocorrencias_pos entidade) {

		// Every execute* method first checks that its procedure exists, so a database without
		// these procedures runs the operation with no trigger step.
		if (!existeEP("a_APrI_LY_OCORRENCIAS_POS")) {
			// null means there is no procedure to run; it is not an error result.
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_OCORRENCIAS_POS(?,?,?,?,?,?,?)}")) {
			// Parameter 1 carries the procedure's error text out and is sent as null. Parameters 2
			// to 7 follow the column order and are both input and output, so their positions must
			// match the procedure's signature.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getAluno());
			stmt.setString(3, entidade.getEtapa());
			stmt.setBigDecimal(4, (entidade.getAtraso() != null ? new BigDecimal(entidade.getAtraso()) : null));
			stmt.setString(5, entidade.getTipo_atraso());
			stmt.setBigDecimal(6, entidade.getPenalidade());
			stmt.setString(7, entidade.getDescricao());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.DECIMAL);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setAluno(stmt.getString(2));
			entidade.setEtapa(stmt.getString(3));
			// getLong yields 0 for SQL NULL, so an atraso the procedure returns as NULL is stored
			// as 0, not null. Every output value overwrites the entity, including ones the
			// procedure leaves unchanged.
			entidade.setAtraso(stmt.getLong(4));
			entidade.setTipo_atraso(stmt.getString(5));
			entidade.setPenalidade(stmt.getBigDecimal(6));
			entidade.setDescricao(stmt.getString(7));
			// The returned text comes from the procedure. The caller decides what a non-null value
			// means, and the entity already holds the values sent back.
			return erro;
		} catch (SQLException e) {

			// Both branches rethrow the driver message as TechneApplicationException, whatever the
			// error code, so callers only ever see that type from this call.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/*
	 * 
	 * TRIGGER PoI.
	 * 
	 */

	/**
	 * Executa a procedure a_APoI_LY_OCORRENCIAS_POS, se existir no banco.
	 * 
	 * @param entidade
	 * @return mensagem de erro devolvida pela procedure
	 */
	@Override
	protected String executePoI(Ly_ocorrencias_pos entidade) {

		if (!existeEP("a_APoI_LY_OCORRENCIAS_POS")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_OCORRENCIAS_POS(?,?,?,?,?,?,?)}")) {
			// Only parameter 1 is output, so the entity is left unchanged after this call.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getAluno());
			stmt.setString(3, entidade.getEtapa());
			stmt.setBigDecimal(4, (entidade.getAtraso() != null ? new BigDecimal(entidade.getAtraso()) : null));
			stmt.setString(5, entidade.getTipo_atraso());
			stmt.setBigDecimal(6, entidade.getPenalidade());
			stmt.setString(7, entidade.getDescricao());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {

			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/*
	 * 
	 * TRIGGER PrU.
	 * 
	 */

	/**
	 * Executa a procedure a_APrU_LY_OCORRENCIAS_POS, se existir no banco,
	 * atualizando a entidade nova com os valores devolvidos.
	 * 
	 * @param entidadeNova
	 * @param entidadeVelha
	 * @return mensagem de erro devolvida pela procedure
	 */
	@Override
	protected String executePrU(Ly_ocorrencias_pos entidadeNova, Ly_ocorrencias_pos entidadeVelha) {

		if (!existeEP("a_APrU_LY_OCORRENCIAS_POS")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_OCORRENCIAS_POS(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// Parameters 2 to 7 are the old row and are input only. Parameters 8 to 13 are the new
			// row and are both input and output, so only the new entity is updated after
			// execution.
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getAluno());
			stmt.setString(3, entidadeVelha.getEtapa());
			stmt.setBigDecimal(4, (entidadeVelha.getAtraso() != null ? new BigDecimal(entidadeVelha.getAtraso()) : null));
			stmt.setString(5, entidadeVelha.getTipo_atraso());
			stmt.setBigDecimal(6, entidadeVelha.getPenalidade());
			stmt.setString(7, entidadeVelha.getDescricao());
			stmt.setString(8, entidadeNova.getAluno());
			stmt.setString(9, entidadeNova.getEtapa());
			stmt.setBigDecimal(10, (entidadeNova.getAtraso() != null ? new BigDecimal(entidadeNova.getAtraso()) : null));
			stmt.setString(11, entidadeNova.getTipo_atraso());
			stmt.setBigDecimal(12, entidadeNova.getPenalidade());
			stmt.setString(13, entidadeNova.getDescricao());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(12, java.sql.Types.DECIMAL);
			stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			entidadeNova.setAluno(stmt.getString(8));
			entidadeNova.setEtapa(stmt.getString(9));
			// A NULL atraso in output 10 becomes 0 through getLong.
			entidadeNova.setAtraso(stmt.getLong(10));
			entidadeNova.setTipo_atraso(stmt.getString(11));
			entidadeNova.setPenalidade(stmt.getBigDecimal(12));
			entidadeNova.setDescricao(stmt.getString(13));
			return erro;
		} catch (SQLException e) {

			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/*
	 * 
	 * TRIGGER PoU.
	 * 
	 */

	/**
	 * Executa a procedure a_APoU_LY_OCORRENCIAS_POS, se existir no banco.
	 * 
	 * @param entidadeNova
	 * @param entidadeVelha
	 * @return mensagem de erro devolvida pela procedure
	 */
	@Override
	protected String executePoU(Ly_ocorrencias_pos entidadeNova, Ly_ocorrencias_pos entidadeVelha) {

		if (!existeEP("a_APoU_LY_OCORRENCIAS_POS")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_OCORRENCIAS_POS(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// Only parameter 1 is output. Neither the old nor the new entity is modified.
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getAluno());
			stmt.setString(3, entidadeVelha.getEtapa());
			stmt.setBigDecimal(4, (entidadeVelha.getAtraso() != null ? new BigDecimal(entidadeVelha.getAtraso()) : null));
			stmt.setString(5, entidadeVelha.getTipo_atraso());
			stmt.setBigDecimal(6, entidadeVelha.getPenalidade());
			stmt.setString(7, entidadeVelha.getDescricao());
			stmt.setString(8, entidadeNova.getAluno());
			stmt.setString(9, entidadeNova.getEtapa());
			stmt.setBigDecimal(10, (entidadeNova.getAtraso() != null ? new BigDecimal(entidadeNova.getAtraso()) : null));
			stmt.setString(11, entidadeNova.getTipo_atraso());
			stmt.setBigDecimal(12, entidadeNova.getPenalidade());
			stmt.setString(13, entidadeNova.getDescricao());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {

			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/*
	 * 
	 * TRIGGER PrD.
	 * 
	 */

	/**
	 * Executa a procedure a_APrD_LY_OCORRENCIAS_POS, se existir no banco,
	 * atualizando a entidade com os valores devolvidos.
	 * 
	 * @param entidade
	 * @return mensagem de erro devolvida pela procedure
	 */
	@Override
	protected String executePrD(Ly_ocorrencias_pos entidade) {

		if (!existeEP("a_APrD_LY_OCORRENCIAS_POS")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_OCORRENCIAS_POS(?,?,?,?,?,?,?)}")) {
			// Same layout as executePrI: parameters 2 to 7 are written back into the entity being
			// removed.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getAluno());
			stmt.setString(3, entidade.getEtapa());
			stmt.setBigDecimal(4, (entidade.getAtraso() != null ? new BigDecimal(entidade.getAtraso()) : null));
			stmt.setString(5, entidade.getTipo_atraso());
			stmt.setBigDecimal(6, entidade.getPenalidade());
			stmt.setString(7, entidade.getDescricao());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.DECIMAL);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setAluno(stmt.getString(2));
			entidade.setEtapa(stmt.getString(3));
			// A NULL atraso in output 4 becomes 0 through getLong.
			entidade.setAtraso(stmt.getLong(4));
			entidade.setTipo_atraso(stmt.getString(5));
			entidade.setPenalidade(stmt.getBigDecimal(6));
			entidade.setDescricao(stmt.getString(7));
			return erro;
		} catch (SQLException e) {

			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/*
	 * 
	 * TRIGGER PoD.
	 * 
	 */

	/**
	 * Executa a procedure a_APoD_LY_OCORRENCIAS_POS, se existir no banco.
	 * 
	 * @param entidade
	 * @return mensagem de erro devolvida pela procedure
	 */
	@Override
	protected String executePoD(Ly_ocorrencias_pos entidade) {

		if (!existeEP("a_APoD_LY_OCORRENCIAS_POS")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_OCORRENCIAS_POS(?,?,?,?,?,?,?)}")) {
			// Only parameter 1 is output, so the removed entity is not modified.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getAluno());
			stmt.setString(3, entidade.getEtapa());
			stmt.setBigDecimal(4, (entidade.getAtraso() != null ? new BigDecimal(entidade.getAtraso()) : null));
			stmt.setString(5, entidade.getTipo_atraso());
			stmt.setBigDecimal(6, entidade.getPenalidade());
			stmt.setString(7, entidade.getDescricao());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {

			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

}
