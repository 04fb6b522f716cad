/*
 * Supplies the table name, column metadata, validation rules and database procedure hooks that a
 * ServicoDAO needs to insert, alter and remove LY_CONTRATO_ALUNO rows held as Ly_contrato_aluno
 * entities. Each validation method throws LyceumException with a text from getErrorMessage, which
 * turns a message key into a MensagemLyceum entry or a built-in Portuguese fallback. Field checks
 * cover required values and digit or character lengths, and key checks ask the repository whether
 * a row exists by running parameterised SELECT DISTINCT 1 queries. The execute methods call a
 * procedure before or after each operation only when existeEP reports it, pass every column, and
 * return the text the procedure leaves in its first parameter.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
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
import techne.lyceum.nucleo.tabela.Ly_contrato_aluno;

/**
 * Typed on Ly_contrato_aluno, so every hook below receives and returns entity objects of that
 * class; being abstract, it is used only through a subclass.
 */
public abstract class ServicoContratoAlunoDAOBase extends ServicoDAO<Ly_contrato_aluno> {

	/**
	 * The same table name is embedded in the procedure names used by the execute methods, so a
	 * rename has to change those literals as well.
	 */
	public String getTabela() {
		return "LY_CONTRATO_ALUNO";
	}


	/**
	 * Builds a new list on every call, one DataMap per column in table order, each holding
	 * nomeColuna, tipoColuna and tamanhoColuna; the sizes for the numeric and code columns match
	 * the limits enforced in validarTamanhoCampos (10, 20, 4, 2, 10, 1, 1).
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap id_contrato_aluno = new DataMap();
		id_contrato_aluno.put("nomeColuna","ID_CONTRATO_ALUNO");
		id_contrato_aluno.put("tipoColuna","T_NUMERO");
		id_contrato_aluno.put("tamanhoColuna",10);
		listaColunas.add(id_contrato_aluno);
		DataMap aluno = new DataMap();
		aluno.put("nomeColuna","ALUNO");
		aluno.put("tipoColuna","T_CODIGO");
		aluno.put("tamanhoColuna",20);
		listaColunas.add(aluno);
		DataMap ano = new DataMap();
		ano.put("nomeColuna","ANO");
		ano.put("tipoColuna","T_ANO");
		ano.put("tamanhoColuna",4);
		listaColunas.add(ano);
		DataMap periodo = new DataMap();
		periodo.put("nomeColuna","PERIODO");
		// PERIODO is the only column here typed as plain numeric rather than a T_ domain type; its
		// size of 2 is the same two-character limit applied to periodo in validarTamanhoCampos.
		periodo.put("tipoColuna","numeric");
		periodo.put("tamanhoColuna",2);
		listaColunas.add(periodo);
		DataMap oferta_de_curso = new DataMap();
		oferta_de_curso.put("nomeColuna","OFERTA_DE_CURSO");
		oferta_de_curso.put("tipoColuna","T_NUMERO");
		oferta_de_curso.put("tamanhoColuna",10);
		listaColunas.add(oferta_de_curso);
		DataMap contrato_aceito = new DataMap();
		contrato_aceito.put("nomeColuna","CONTRATO_ACEITO");
		contrato_aceito.put("tipoColuna","T_SIMNAO");
		contrato_aceito.put("tamanhoColuna",1);
		listaColunas.add(contrato_aceito);
		DataMap data_aceite = new DataMap();
		data_aceite.put("nomeColuna","DATA_ACEITE");
		// The size 23 for DATA_ACEITE is not checked anywhere in this class; validarTamanhoCampos
		// has no date rule, and validarNull only requires the value to be present.
		data_aceite.put("tipoColuna","datetime");
		data_aceite.put("tamanhoColuna",23);
		listaColunas.add(data_aceite);
		DataMap presencial = new DataMap();
		presencial.put("nomeColuna","PRESENCIAL");
		presencial.put("tipoColuna","T_SIMNAO");
		presencial.put("tamanhoColuna",1);
		listaColunas.add(presencial);
		return listaColunas;
	}

	/**
	 * Resolves a message key in two stages: a key listed here is looked up in MensagemLyceum, and
	 * if the lookup returns the key unchanged the Portuguese fallback beside it is used; a null
	 * chave fails on the first equals call with a NullPointerException.
	 */
	public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ly_contrato_aluno.cadastro.campo.id_contrato_aluno.nao.informado")) {
			// MensagemLyceum.get returning something different from the key is treated as a real
			// translation; the lookup is repeated on the next line to return it, so both calls
			// must return the same text.
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo id_contrato_aluno não informado.";
			}
		}
		else if (chave.equals("lyceum.ly_contrato_aluno.cadastro.tamanho.campo.id_contrato_aluno.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo id_contrato_aluno não permitido.";
			}
		}

		else if (chave.equals("lyceum.ly_contrato_aluno.cadastro.campo.aluno.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo aluno não informado.";
			}
		}
		else if (chave.equals("lyceum.ly_contrato_aluno.cadastro.tamanho.campo.aluno.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo aluno não permitido.";
			}
		}

		else if (chave.equals("lyceum.ly_contrato_aluno.cadastro.campo.ano.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo ano não informado.";
			}
		}
		else if (chave.equals("lyceum.ly_contrato_aluno.cadastro.tamanho.campo.ano.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo ano não permitido.";
			}
		}

		else if (chave.equals("lyceum.ly_contrato_aluno.cadastro.campo.periodo.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo periodo não informado.";
			}
		}
		else if (chave.equals("lyceum.ly_contrato_aluno.cadastro.tamanho.campo.periodo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo periodo não permitido.";
			}
		}

		else if (chave.equals("lyceum.ly_contrato_aluno.cadastro.tamanho.campo.oferta_de_curso.nao.permitido")) {
			// Size keys exist for oferta_de_curso, contrato_aceito and presencial but no
			// not-informed keys, which matches validarNull not requiring those three fields.
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo oferta_de_curso não permitido.";
			}
		}

		else if (chave.equals("lyceum.ly_contrato_aluno.cadastro.tamanho.campo.contrato_aceito.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo contrato_aceito não permitido.";
			}
		}

		else if (chave.equals("lyceum.ly_contrato_aluno.cadastro.campo.data_aceite.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo data_aceite não informado.";
			}
		}
		else if (chave.equals("lyceum.ly_contrato_aluno.cadastro.tamanho.campo.presencial.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo presencial não permitido.";
			}
		}

		else if (chave.equals("lyceum.ly_contrato_aluno.cadastro.contratoaluno.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "ContratoAluno não cadastrado.";
			}
		}
		else if (chave.equals("lyceum.ly_contrato_aluno.cadastro.contratoaluno.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "ContratoAluno já cadastrado.";
			}
		}
		else if (chave.equals("lyceum.ly_contrato_aluno.cadastro.insercao.nao.permitida.nao.existe.ofertacurso.associado.a.contratoaluno")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe OfertaCurso associado a ContratoAluno.";
			}
		}
		else if (chave.equals("lyceum.ly_contrato_aluno.cadastro.alteracao.nao.permitida.nao.existe.ofertacurso.associado.a.contratoaluno")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe OfertaCurso associado a ContratoAluno.";
			}
		}
		else if (chave.equals("lyceum.ly_contrato_aluno.cadastro.insercao.nao.permitida.nao.existe.aluno.associado.a.contratoaluno")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe Aluno associado a ContratoAluno.";
			}
		}
		else if (chave.equals("lyceum.ly_contrato_aluno.cadastro.alteracao.nao.permitida.nao.existe.aluno.associado.a.contratoaluno")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe Aluno associado a ContratoAluno.";
			}
		}
		else if (chave.equals("lyceum.ly_contrato_aluno.cadastro.insercao.nao.permitida.nao.existe.periodoletivo.associado.a.contratoaluno")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe PeriodoLetivo associado a ContratoAluno.";
			}
		}
		else if (chave.equals("lyceum.ly_contrato_aluno.cadastro.alteracao.nao.permitida.nao.existe.periodoletivo.associado.a.contratoaluno")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe PeriodoLetivo associado a ContratoAluno.";
			}
		}
		else if (chave.equals("lyceum.ly_contrato_aluno.cadastro.remocao.nao.permitida.existe.contratoaluno.associado.a.contratoalunoimg")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Remoção não permitida: existe ContratoAluno associado a ContratoAlunoImg.";
			}
		}
		else if (chave.equals("lyceum.ly_contrato_aluno.cadastro.alteracao.nao.permitida.existe.contratoaluno.associado.a.contratoalunoimg")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: existe ContratoAluno associado a ContratoAlunoImg.";
			}
		}

		// Any key not listed above comes back unchanged, so a misspelled key or an unexpected
		// operation text shows the raw key to the user instead of failing.
		return chave;
	}

	/**
	 * Checks required fields in a fixed order and throws on the first one that is null or empty,
	 * so only one missing field is reported per call; with validaIdentity false the id check is
	 * skipped, which lets an insertion pass without an id.
	 */
	protected void validarNull(Ly_contrato_aluno entidade, boolean validaIdentity) {
		// validaIdentity is tested after the emptiness test, but the result is the same either
		// way: the id is required only when the caller passes true.
		if (Validacoes.ehNullOuVazio(entidade.getId_contrato_aluno()) && validaIdentity) {
			throw new LyceumException(getErrorMessage("lyceum.ly_contrato_aluno.cadastro.campo.id_contrato_aluno.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getAluno())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_contrato_aluno.cadastro.campo.aluno.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getAno())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_contrato_aluno.cadastro.campo.ano.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getPeriodo())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_contrato_aluno.cadastro.campo.periodo.nao.informado"));
		}
		// data_aceite is required here even though it is only a date, while contrato_aceito and
		// presencial may be left null.
		if (Validacoes.ehNullOuVazio(entidade.getData_aceite())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_contrato_aluno.cadastro.campo.data_aceite.nao.informado"));
		}
	}

	/**
	 * Metodo validador dos tamanho dos campos da entidade
	 * 
	 * @param entidade
	 */
	protected void validarTamanhoCampos(Ly_contrato_aluno entidade) {
		// Numeric sizes are measured on the decimal text, so a minus sign counts: id 9999999999
		// passes with 10 characters, while 10000000000 has 11 and is rejected.
		if (entidade.getId_contrato_aluno() != null && entidade.getId_contrato_aluno().toString().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_contrato_aluno.cadastro.tamanho.campo.id_contrato_aluno.nao.permitido"));
		}
		if (entidade.getAluno() != null && entidade.getAluno().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_contrato_aluno.cadastro.tamanho.campo.aluno.nao.permitido"));
		}
		// For ano, 2024 gives 4 characters and passes, while 12345 or -2024 gives 5 and throws.
		if (entidade.getAno() != null && entidade.getAno().toString().length() > 4) {
			throw new LyceumException(getErrorMessage("lyceum.ly_contrato_aluno.cadastro.tamanho.campo.ano.nao.permitido"));
		}
		// periodo may have at most two characters: 12 passes, 100 fails, and -5 passes because the
		// sign plus one digit is only two characters.
		if (entidade.getPeriodo() != null && entidade.getPeriodo().toString().length() > 2) {
			throw new LyceumException(getErrorMessage("lyceum.ly_contrato_aluno.cadastro.tamanho.campo.periodo.nao.permitido"));
		}
		if (entidade.getOferta_de_curso() != null && entidade.getOferta_de_curso().toString().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_contrato_aluno.cadastro.tamanho.campo.oferta_de_curso.nao.permitido"));
		}
		// contrato_aceito and presencial are limited to one character, the same size declared for
		// their T_SIMNAO columns; an empty string passes this check.
		if (entidade.getContrato_aceito() != null && entidade.getContrato_aceito().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ly_contrato_aluno.cadastro.tamanho.campo.contrato_aceito.nao.permitido"));
		}
		if (entidade.getPresencial() != null && entidade.getPresencial().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ly_contrato_aluno.cadastro.tamanho.campo.presencial.nao.permitido"));
		}
	}

	@Override
	protected void validarCampos(Ly_contrato_aluno entidadeVelha, Ly_contrato_aluno entidadeNova, OperacaoDAO operacao) {
		// Each operation validates the entity that carries meaningful data: the new one on
		// insertion, the old one on removal, both on alteration; any other operation value skips
		// field validation entirely.
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// On alteration both versions must carry an id, and the new one is checked first, so a
			// fault in the new data is reported before one in the old data.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	@Override
	protected void validarPrimaryKey(Ly_contrato_aluno entidadeVelha, Ly_contrato_aluno entidadeNova, OperacaoDAO operacao) {
		// Removal fails when the old entity has no primary key or the repository finds no row for
		// it; both cases give the same not-registered message.
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || getRepositorio().existePK(entidadeVelha.getPK(), Ly_contrato_aluno.class) == false) {
				throw new LyceumException(getErrorMessage("lyceum.ly_contrato_aluno.cadastro.contratoaluno.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// On alteration a new entity with a null key is let through here, and the existence
			// query runs only when a key is present; insertion has no primary-key check in this
			// method.
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_contrato_aluno.class) == false) {
				throw new LyceumException(getErrorMessage("lyceum.ly_contrato_aluno.cadastro.contratoaluno.nao.cadastrado"));
			}
		}
	}

	/**
	 * Verifies that the offered course referenced by the new entity exists in LY_OFERTA_CURSO on
	 * insertion or alteration; removal never reaches the query.
	 */
	protected void validarForeignKeyFkLyContraAluOferCurso(Ly_contrato_aluno entidadeVelha, Ly_contrato_aluno entidadeNova,
			OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// A null course reference is allowed and skips the check, so the column is optional.
			if (entidadeNova.getOferta_de_curso() == null) {
				return;
			}
			// When an alteration keeps the same course as before, the query is skipped because the
			// reference was already accepted; if the old value was null, equals returns false and
			// the query runs.
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getOferta_de_curso().equals(entidadeVelha.getOferta_de_curso())) {
				return;
			}
			String query = " SELECT DISTINCT 1 FROM LY_OFERTA_CURSO WHERE  LY_OFERTA_CURSO.OFERTA_DE_CURSO = :oferta_de_curso ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("oferta_de_curso", entidadeNova.getOferta_de_curso());
			// A row is required: existeRegistroSql returning false triggers the error, whose key
			// takes its middle part from operacao, e.g. insercao gives
			// lyceum.ly_contrato_aluno.cadastro.insercao.nao.permitida.nao.existe.ofertacurso.associado.a.contratoaluno.
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder().append("lyceum.ly_contrato_aluno.cadastro.")
						.append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.ofertacurso.associado.a.contratoaluno")
						.toString()));
			}
		}
	}

	/**
	 * Same pattern as the course check, against LY_ALUNO: a null aluno or an unchanged aluno on
	 * alteration skips the query, otherwise a missing student row throws.
	 */
	protected void validarForeignKeyFkLyContrAlunoLyAluno(Ly_contrato_aluno entidadeVelha, Ly_contrato_aluno entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getAluno() == null) {
				return;
			}
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getAluno().equals(entidadeVelha.getAluno())) {
				return;
			}
			String query = " SELECT DISTINCT 1 FROM LY_ALUNO WHERE  LY_ALUNO.ALUNO = :aluno ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("aluno", entidadeNova.getAluno());
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder().append("lyceum.ly_contrato_aluno.cadastro.")
						.append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.aluno.associado.a.contratoaluno").toString()));
			}
		}
	}

	/**
	 * Checks the academic period as a pair, so LY_PERIODO_LETIVO must hold a row matching both ano
	 * and periodo at once.
	 */
	protected void validarForeignKeyFkLyContrAlunoPerLetiv(Ly_contrato_aluno entidadeVelha, Ly_contrato_aluno entidadeNova,
			OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// If either half of the pair is null the whole check is skipped, even when the other
			// half is set.
			if (entidadeNova.getAno() == null || entidadeNova.getPeriodo() == null) {
				return;
			}
			// The query is skipped on alteration only when both ano and periodo are unchanged;
			// changing just one, e.g. periodo 1 to 2 with ano kept at 2024, runs the query for
			// 2024 and 2. If the old ano or periodo is null, equals is false and the query runs.
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getAno().equals(entidadeVelha.getAno())
					&& entidadeNova.getPeriodo().equals(entidadeVelha.getPeriodo())) {
				return;
			}
			String query = " SELECT DISTINCT 1 FROM LY_PERIODO_LETIVO WHERE  LY_PERIODO_LETIVO.ANO = :ano  AND  LY_PERIODO_LETIVO.PERIODO = :periodo ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("ano", entidadeNova.getAno());
			params.put("periodo", entidadeNova.getPeriodo());
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder().append("lyceum.ly_contrato_aluno.cadastro.")
						.append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.periodoletivo.associado.a.contratoaluno")
						.toString()));
			}
		}
	}

	/**
	 * Runs the three reference checks in a fixed order, course, then student, then period, so only
	 * the first failing one is reported.
	 */
	@Override
	protected void validarForeignKey(Ly_contrato_aluno entidadeVelha, Ly_contrato_aluno entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkLyContraAluOferCurso(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyContrAlunoLyAluno(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyContrAlunoPerLetiv(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Blocks removal of a contract while LY_CONTRATO_ALUNO_IMG still has a row pointing at its id;
	 * insertion and alteration are not checked here.
	 */
	protected void validarReferenceFkLyContrAluImgLyContr(Ly_contrato_aluno entidadeVelha, Ly_contrato_aluno entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			String query = " SELECT DISTINCT 1 FROM LY_CONTRATO_ALUNO_IMG WHERE  LY_CONTRATO_ALUNO_IMG.ID_CONTRATO_ALUNO = :id_contrato_aluno ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("id_contrato_aluno", entidadeVelha.getId_contrato_aluno());
			// The condition is the reverse of the foreign-key checks: finding a row is the
			// failure, and the key built from operacao becomes the remocao message.
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder().append("lyceum.ly_contrato_aluno.cadastro.")
						.append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.contratoaluno.associado.a.contratoalunoimg")
						.toString()));
			}
		}
	}

	/**
	 * Only one dependent table is checked; a new dependent table would need its own method called
	 * from here.
	 */
	@Override
	protected void validarReferencias(Ly_contrato_aluno entidadeVelha, Ly_contrato_aluno entidadeNova, OperacaoDAO operacao) {
		validarReferenceFkLyContrAluImgLyContr(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Pre-insert hook: returns null when existeEP does not report the procedure, otherwise runs it
	 * with all nine parameters and lets it rewrite the entity before the insert.
	 */
	@Override
	protected String executePrI(Ly_contrato_aluno entidade) {
		if (!existeEP("a_APrI_LY_CONTRATO_ALUNO")) {
			return null;
		}

		// Only the statement is closed by try-with-resources; the connection comes from the
		// repository and is left open here.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Parameter 1 carries the error text and parameters 2 to 9 carry the columns in the same
		// order as getDefinicaoColunas; all nine are used for both input and output.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_CONTRATO_ALUNO(?,?,?,?,?,?,?,?,?)}")) {

			// The error slot starts as SQL NULL so a procedure that reports nothing leaves erro
			// null.
			stmt.setString(1, null);
			// Short ano, Byte periodo and the Long columns are widened to long for
			// BigDecimal.valueOf, so no precision is lost on the way in.
			stmt.setBigDecimal(2, entidade.getId_contrato_aluno() != null ? BigDecimal.valueOf(entidade.getId_contrato_aluno()) : null);
			stmt.setString(3, entidade.getAluno());
			stmt.setBigDecimal(4, entidade.getAno() != null ? BigDecimal.valueOf(entidade.getAno()) : null);
			stmt.setBigDecimal(5, entidade.getPeriodo() != null ? BigDecimal.valueOf(entidade.getPeriodo()) : null);
			stmt.setBigDecimal(6, entidade.getOferta_de_curso() != null ? BigDecimal.valueOf(entidade.getOferta_de_curso()) : null);
			stmt.setString(7, entidade.getContrato_aceito());
			// The date is passed as java.sql.Timestamp built from the millisecond value, matching
			// the TIMESTAMP registration of the output side.
			stmt.setTimestamp(8, entidade.getData_aceite() != null ? new java.sql.Timestamp(entidade.getData_aceite().getTime()) : null);
			stmt.setString(9, entidade.getPresencial());

			// Registering 2 to 9 as outputs is what allows the values read back below; their types
			// mirror the input setters, CHAR for the one-character flags.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.NUMERIC);
			stmt.registerOutParameter(5, Types.NUMERIC);
			stmt.registerOutParameter(6, Types.NUMERIC);
			stmt.registerOutParameter(7, Types.CHAR);
			stmt.registerOutParameter(8, Types.TIMESTAMP);
			stmt.registerOutParameter(9, Types.CHAR);

			// The procedure runs inside whatever transaction the repository connection holds; this
			// method does not commit or roll back.
			stmt.execute();
			erro = stmt.getString(1);

			// getString is tested first because getLong returns 0 for SQL NULL; without it a null
			// id would come back as 0 instead of null.
			entidade.setId_contrato_aluno(stmt.getString(2) != null ? Long.valueOf(stmt.getLong(2)) : null);
			entidade.setAluno(stmt.getString(3));
			// The narrowing getters can wrap: a NUMERIC ano above 32767 or a periodo above 127
			// read back by getShort or getByte would not keep its value.
			entidade.setAno(stmt.getString(4) != null ? Short.valueOf(stmt.getShort(4)) : null);
			entidade.setPeriodo(stmt.getString(5) != null ? Byte.valueOf(stmt.getByte(5)) : null);
			entidade.setOferta_de_curso(stmt.getString(6) != null ? Long.valueOf(stmt.getLong(6)) : null);
			entidade.setContrato_aceito(stmt.getString(7));
			entidade.setData_aceite(stmt.getTimestamp(8));
			entidade.setPresencial(stmt.getString(9));

		} catch (SQLException e) {
			// Both branches rethrow the same TechneApplicationException carrying only the driver
			// message, so the error code does not change the outcome.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}

		// The returned text is whatever the procedure wrote to parameter 1, or null if it wrote
		// nothing.
		return erro;
	}

	/**
	 * Post-insert hook: sends the same nine parameters as executePrI but registers only the error
	 * slot, so the entity is not updated from the procedure.
	 */
	@Override
	protected String executePoI(Ly_contrato_aluno entidade) {
		if (!existeEP("a_APoI_LY_CONTRATO_ALUNO")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_CONTRATO_ALUNO(?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getId_contrato_aluno() != null ? BigDecimal.valueOf(entidade.getId_contrato_aluno()) : null);
			stmt.setString(3, entidade.getAluno());
			stmt.setBigDecimal(4, entidade.getAno() != null ? BigDecimal.valueOf(entidade.getAno()) : null);
			stmt.setBigDecimal(5, entidade.getPeriodo() != null ? BigDecimal.valueOf(entidade.getPeriodo()) : null);
			stmt.setBigDecimal(6, entidade.getOferta_de_curso() != null ? BigDecimal.valueOf(entidade.getOferta_de_curso()) : null);
			stmt.setString(7, entidade.getContrato_aceito());
			stmt.setTimestamp(8, entidade.getData_aceite() != null ? new java.sql.Timestamp(entidade.getData_aceite().getTime()) : null);
			stmt.setString(9, entidade.getPresencial());

			// Parameters 2 to 9 are input only here; reading them back would need them registered
			// as outputs as in executePrI.
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();
			erro = stmt.getString(1);

		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}

		return erro;
	}

	/**
	 * Pre-update hook taking the new entity first but binding the old one first: parameters 2 to 9
	 * hold entidadeVelha and 10 to 17 hold entidadeNova.
	 */
	@Override
	protected String executePrU(Ly_contrato_aluno entidadeNova, Ly_contrato_aluno entidadeVelha) {
		if (!existeEP("a_APrU_LY_CONTRATO_ALUNO")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Seventeen placeholders: the error slot followed by two full sets of the eight columns.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_CONTRATO_ALUNO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			// The old values are input only, so the procedure can see what is being replaced but
			// cannot change entidadeVelha.
			stmt.setBigDecimal(2, entidadeVelha.getId_contrato_aluno() != null ? BigDecimal.valueOf(entidadeVelha.getId_contrato_aluno()) : null);
			stmt.setString(3, entidadeVelha.getAluno());
			stmt.setBigDecimal(4, entidadeVelha.getAno() != null ? BigDecimal.valueOf(entidadeVelha.getAno()) : null);
			stmt.setBigDecimal(5, entidadeVelha.getPeriodo() != null ? BigDecimal.valueOf(entidadeVelha.getPeriodo()) : null);
			stmt.setBigDecimal(6, entidadeVelha.getOferta_de_curso() != null ? BigDecimal.valueOf(entidadeVelha.getOferta_de_curso()) : null);
			stmt.setString(7, entidadeVelha.getContrato_aceito());
			stmt.setTimestamp(8, entidadeVelha.getData_aceite() != null ? new java.sql.Timestamp(entidadeVelha.getData_aceite().getTime()) : null);
			stmt.setString(9, entidadeVelha.getPresencial());
			// The new values from position 10 on use the same per-column conversions as the old
			// ones, just shifted by eight.
			stmt.setBigDecimal(10, entidadeNova.getId_contrato_aluno() != null ? BigDecimal.valueOf(entidadeNova.getId_contrato_aluno()) : null);
			stmt.setString(11, entidadeNova.getAluno());
			stmt.setBigDecimal(12, entidadeNova.getAno() != null ? BigDecimal.valueOf(entidadeNova.getAno()) : null);
			stmt.setBigDecimal(13, entidadeNova.getPeriodo() != null ? BigDecimal.valueOf(entidadeNova.getPeriodo()) : null);
			stmt.setBigDecimal(14, entidadeNova.getOferta_de_curso() != null ? BigDecimal.valueOf(entidadeNova.getOferta_de_curso()) : null);
			stmt.setString(15, entidadeNova.getContrato_aceito());
			stmt.setTimestamp(16, entidadeNova.getData_aceite() != null ? new java.sql.Timestamp(entidadeNova.getData_aceite().getTime()) : null);
			stmt.setString(17, entidadeNova.getPresencial());

			// Only positions 1 and 10 to 17 are outputs, so just the error text and the new values
			// can come back.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(10, Types.NUMERIC);
			stmt.registerOutParameter(11, Types.VARCHAR);
			stmt.registerOutParameter(12, Types.NUMERIC);
			stmt.registerOutParameter(13, Types.NUMERIC);
			stmt.registerOutParameter(14, Types.NUMERIC);
			stmt.registerOutParameter(15, Types.CHAR);
			stmt.registerOutParameter(16, Types.TIMESTAMP);
			stmt.registerOutParameter(17, Types.CHAR);

			stmt.execute();
			erro = stmt.getString(1);

			// Copies the procedure's version of the new values into entidadeNova, using the same
			// getString null test before each numeric read.
			entidadeNova.setId_contrato_aluno(stmt.getString(10) != null ? Long.valueOf(stmt.getLong(10)) : null);
			entidadeNova.setAluno(stmt.getString(11));
			entidadeNova.setAno(stmt.getString(12) != null ? Short.valueOf(stmt.getShort(12)) : null);
			entidadeNova.setPeriodo(stmt.getString(13) != null ? Byte.valueOf(stmt.getByte(13)) : null);
			entidadeNova.setOferta_de_curso(stmt.getString(14) != null ? Long.valueOf(stmt.getLong(14)) : null);
			entidadeNova.setContrato_aceito(stmt.getString(15));
			entidadeNova.setData_aceite(stmt.getTimestamp(16));
			entidadeNova.setPresencial(stmt.getString(17));

		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}

		return erro;
	}

	/**
	 * Post-update hook with the same seventeen-parameter layout as executePrU, but only the error
	 * slot is read, so neither entity is modified.
	 */
	@Override
	protected String executePoU(Ly_contrato_aluno entidadeNova, Ly_contrato_aluno entidadeVelha) {
		if (!existeEP("a_APoU_LY_CONTRATO_ALUNO")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_CONTRATO_ALUNO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidadeVelha.getId_contrato_aluno() != null ? BigDecimal.valueOf(entidadeVelha.getId_contrato_aluno()) : null);
			stmt.setString(3, entidadeVelha.getAluno());
			stmt.setBigDecimal(4, entidadeVelha.getAno() != null ? BigDecimal.valueOf(entidadeVelha.getAno()) : null);
			stmt.setBigDecimal(5, entidadeVelha.getPeriodo() != null ? BigDecimal.valueOf(entidadeVelha.getPeriodo()) : null);
			stmt.setBigDecimal(6, entidadeVelha.getOferta_de_curso() != null ? BigDecimal.valueOf(entidadeVelha.getOferta_de_curso()) : null);
			stmt.setString(7, entidadeVelha.getContrato_aceito());
			stmt.setTimestamp(8, entidadeVelha.getData_aceite() != null ? new java.sql.Timestamp(entidadeVelha.getData_aceite().getTime()) : null);
			stmt.setString(9, entidadeVelha.getPresencial());
			stmt.setBigDecimal(10, entidadeNova.getId_contrato_aluno() != null ? BigDecimal.valueOf(entidadeNova.getId_contrato_aluno()) : null);
			stmt.setString(11, entidadeNova.getAluno());
			stmt.setBigDecimal(12, entidadeNova.getAno() != null ? BigDecimal.valueOf(entidadeNova.getAno()) : null);
			stmt.setBigDecimal(13, entidadeNova.getPeriodo() != null ? BigDecimal.valueOf(entidadeNova.getPeriodo()) : null);
			stmt.setBigDecimal(14, entidadeNova.getOferta_de_curso() != null ? BigDecimal.valueOf(entidadeNova.getOferta_de_curso()) : null);
			stmt.setString(15, entidadeNova.getContrato_aceito());
			stmt.setTimestamp(16, entidadeNova.getData_aceite() != null ? new java.sql.Timestamp(entidadeNova.getData_aceite().getTime()) : null);
			stmt.setString(17, entidadeNova.getPresencial());

			// Without output registration on 2 to 17 the procedure's changes to the column values
			// are not seen by the caller.
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();
			erro = stmt.getString(1);

		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}

		return erro;
	}

	/**
	 * Pre-delete hook mirroring executePrI: the entity being removed is sent in full and
	 * overwritten with whatever the procedure returns in positions 2 to 9.
	 */
	@Override
	protected String executePrD(Ly_contrato_aluno entidade) {
		if (!existeEP("a_APrD_LY_CONTRATO_ALUNO")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_CONTRATO_ALUNO(?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getId_contrato_aluno() != null ? BigDecimal.valueOf(entidade.getId_contrato_aluno()) : null);
			stmt.setString(3, entidade.getAluno());
			stmt.setBigDecimal(4, entidade.getAno() != null ? BigDecimal.valueOf(entidade.getAno()) : null);
			stmt.setBigDecimal(5, entidade.getPeriodo() != null ? BigDecimal.valueOf(entidade.getPeriodo()) : null);
			stmt.setBigDecimal(6, entidade.getOferta_de_curso() != null ? BigDecimal.valueOf(entidade.getOferta_de_curso()) : null);
			stmt.setString(7, entidade.getContrato_aceito());
			stmt.setTimestamp(8, entidade.getData_aceite() != null ? new java.sql.Timestamp(entidade.getData_aceite().getTime()) : null);
			stmt.setString(9, entidade.getPresencial());

			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.NUMERIC);
			stmt.registerOutParameter(5, Types.NUMERIC);
			stmt.registerOutParameter(6, Types.NUMERIC);
			stmt.registerOutParameter(7, Types.CHAR);
			stmt.registerOutParameter(8, Types.TIMESTAMP);
			stmt.registerOutParameter(9, Types.CHAR);

			stmt.execute();
			erro = stmt.getString(1);

			// Read-back uses the same conversions as executePrI, so a null id or numeric column
			// stays null instead of becoming 0.
			entidade.setId_contrato_aluno(stmt.getString(2) != null ? Long.valueOf(stmt.getLong(2)) : null);
			entidade.setAluno(stmt.getString(3));
			entidade.setAno(stmt.getString(4) != null ? Short.valueOf(stmt.getShort(4)) : null);
			entidade.setPeriodo(stmt.getString(5) != null ? Byte.valueOf(stmt.getByte(5)) : null);
			entidade.setOferta_de_curso(stmt.getString(6) != null ? Long.valueOf(stmt.getLong(6)) : null);
			entidade.setContrato_aceito(stmt.getString(7));
			entidade.setData_aceite(stmt.getTimestamp(8));
			entidade.setPresencial(stmt.getString(9));

		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}

		return erro;
	}

	/**
	 * Post-delete hook mirroring executePoI: the removed entity is sent as input only and the
	 * method returns just the error text.
	 */
	@Override
	protected String executePoD(Ly_contrato_aluno entidade) {
		if (!existeEP("a_APoD_LY_CONTRATO_ALUNO")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_CONTRATO_ALUNO(?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getId_contrato_aluno() != null ? BigDecimal.valueOf(entidade.getId_contrato_aluno()) : null);
			stmt.setString(3, entidade.getAluno());
			stmt.setBigDecimal(4, entidade.getAno() != null ? BigDecimal.valueOf(entidade.getAno()) : null);
			stmt.setBigDecimal(5, entidade.getPeriodo() != null ? BigDecimal.valueOf(entidade.getPeriodo()) : null);
			stmt.setBigDecimal(6, entidade.getOferta_de_curso() != null ? BigDecimal.valueOf(entidade.getOferta_de_curso()) : null);
			stmt.setString(7, entidade.getContrato_aceito());
			stmt.setTimestamp(8, entidade.getData_aceite() != null ? new java.sql.Timestamp(entidade.getData_aceite().getTime()) : null);
			stmt.setString(9, entidade.getPresencial());

			// Only the error slot is registered, so a value written by the procedure to any other
			// position is not read.
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();
			erro = stmt.getString(1);

		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}

		return erro;
	}
}
