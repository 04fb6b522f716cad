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
import techne.lyceum.nucleo.tabela.Ly_auxturma_unidade;

/**
 * ServicoAuxturmaUnidadeDAO contém os métodos comuns de persistência de regras de negócios do techne, isto é: métodos da camada de RN, os quais são find, save, update e delete dos objetos transientes.
 */
public abstract class ServicoAuxturmaUnidadeDAOBase extends ServicoDAO<Ly_auxturma_unidade> {


	// construtor

	/** Creates a new instance of <code>ServicoAuxturmaUnidadeDAO</code>. */
	public ServicoAuxturmaUnidadeDAOBase() {
		super();
	}


	// métodos herdados de ServicoDAO

	/** {@inheritDoc} */
	public String getTabela() {
		// Table name the base class works against; the stored procedure names below repeat it as
		// their suffix.
		return "LY_AUXTURMA_UNIDADE";
	}


	/** {@inheritDoc} */
	public List<DataMap> getDefinicaoColunas() {
		// Builds a fresh list on each call, one DataMap per column, in the same order the
		// procedures take their parameters. Each map holds the name, domain type and size. The
		// sizes (20, 4, 2, 1) are the same limits that validarTamanhoCampos enforces, so a change
		// here must be mirrored there.
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap disciplina = new DataMap();
		disciplina.put("nomeColuna", "DISCIPLINA");
		disciplina.put("tipoColuna", "T_CODIGO");
		disciplina.put("tamanhoColuna", 20);
		listaColunas.add(disciplina);
		DataMap turma = new DataMap();
		turma.put("nomeColuna", "TURMA");
		turma.put("tipoColuna", "T_CODIGO");
		turma.put("tamanhoColuna", 20);
		listaColunas.add(turma);
		DataMap ano = new DataMap();
		ano.put("nomeColuna", "ANO");
		ano.put("tipoColuna", "T_ANO");
		ano.put("tamanhoColuna", 4);
		listaColunas.add(ano);
		DataMap semestre = new DataMap();
		semestre.put("nomeColuna", "SEMESTRE");
		semestre.put("tipoColuna", "T_SEMESTRE2");
		semestre.put("tamanhoColuna", 2);
		listaColunas.add(semestre);
		DataMap auxiliar = new DataMap();
		auxiliar.put("nomeColuna", "AUXILIAR");
		auxiliar.put("tipoColuna", "T_CODIGO");
		auxiliar.put("tamanhoColuna", 20);
		listaColunas.add(auxiliar);
		DataMap faculdade = new DataMap();
		faculdade.put("nomeColuna", "FACULDADE");
		faculdade.put("tipoColuna", "T_CODIGO");
		faculdade.put("tamanhoColuna", 20);
		listaColunas.add(faculdade);
		DataMap assistente_online = new DataMap();
		assistente_online.put("nomeColuna", "ASSISTENTE_ONLINE");
		assistente_online.put("tipoColuna", "T_SIMNAO");
		assistente_online.put("tamanhoColuna", 1);
		listaColunas.add(assistente_online);
		return listaColunas;
	}


	/** Busca o valor da propriedade passada como chave. */
	public String getErrorMessage(String chave) {
		// Each known key is looked up in MensagemLyceum. If the lookup returns the key itself
		// unchanged, the built-in Portuguese text is returned instead; otherwise the looked-up
		// text wins. For example, if
		// "lyceum.ly_auxturma_unidade.cadastro.campo.turma.nao.informado" comes back unchanged,
		// the result is "Campo turma não informado.". A null chave throws NullPointerException at
		// the first equals.
		if ( chave.equals("lyceum.ly_auxturma_unidade.cadastro.campo.disciplina.nao.informado") ) {
			if ( chave.equals(MensagemLyceum.get(chave)) ) {
				return ("Campo disciplina não informado.");
			} else {
				return MensagemLyceum.get(chave);
			}
		}
		if ( chave.equals("lyceum.ly_auxturma_unidade.cadastro.tamanho.campo.disciplina.nao.permitido") ) {
			if ( chave.equals(MensagemLyceum.get(chave)) ) {
				return ("Tamanho do campo disciplina não permitido.");
			} else {
				return MensagemLyceum.get(chave);
			}
		}
		if ( chave.equals("lyceum.ly_auxturma_unidade.cadastro.campo.turma.nao.informado") ) {
			if ( chave.equals(MensagemLyceum.get(chave)) ) {
				return ("Campo turma não informado.");
			} else {
				return MensagemLyceum.get(chave);
			}
		}
		if ( chave.equals("lyceum.ly_auxturma_unidade.cadastro.tamanho.campo.turma.nao.permitido") ) {
			if ( chave.equals(MensagemLyceum.get(chave)) ) {
				return ("Tamanho do campo turma não permitido.");
			} else {
				return MensagemLyceum.get(chave);
			}
		}
		if ( chave.equals("lyceum.ly_auxturma_unidade.cadastro.campo.ano.nao.informado") ) {
			if ( chave.equals(MensagemLyceum.get(chave)) ) {
				return ("Campo ano não informado.");
			} else {
				return MensagemLyceum.get(chave);
			}
		}
		if ( chave.equals("lyceum.ly_auxturma_unidade.cadastro.tamanho.campo.ano.nao.permitido") ) {
			if ( chave.equals(MensagemLyceum.get(chave)) ) {
				return ("Tamanho do campo ano não permitido.");
			} else {
				return MensagemLyceum.get(chave);
			}
		}
		if ( chave.equals("lyceum.ly_auxturma_unidade.cadastro.campo.semestre.nao.informado") ) {
			if ( chave.equals(MensagemLyceum.get(chave)) ) {
				return ("Campo semestre não informado.");
			} else {
				return MensagemLyceum.get(chave);
			}
		}
		if ( chave.equals("lyceum.ly_auxturma_unidade.cadastro.tamanho.campo.semestre.nao.permitido") ) {
			if ( chave.equals(MensagemLyceum.get(chave)) ) {
				return ("Tamanho do campo semestre não permitido.");
			} else {
				return MensagemLyceum.get(chave);
			}
		}
		if ( chave.equals("lyceum.ly_auxturma_unidade.cadastro.campo.auxiliar.nao.informado") ) {
			if ( chave.equals(MensagemLyceum.get(chave)) ) {
				return ("Campo auxiliar não informado.");
			} else {
				return MensagemLyceum.get(chave);
			}
		}
		if ( chave.equals("lyceum.ly_auxturma_unidade.cadastro.tamanho.campo.auxiliar.nao.permitido") ) {
			if ( chave.equals(MensagemLyceum.get(chave)) ) {
				return ("Tamanho do campo auxiliar não permitido.");
			} else {
				return MensagemLyceum.get(chave);
			}
		}
		if ( chave.equals("lyceum.ly_auxturma_unidade.cadastro.campo.faculdade.nao.informado") ) {
			if ( chave.equals(MensagemLyceum.get(chave)) ) {
				return ("Campo faculdade não informado.");
			} else {
				return MensagemLyceum.get(chave);
			}
		}
		if ( chave.equals("lyceum.ly_auxturma_unidade.cadastro.tamanho.campo.faculdade.nao.permitido") ) {
			if ( chave.equals(MensagemLyceum.get(chave)) ) {
				return ("Tamanho do campo faculdade não permitido.");
			} else {
				return MensagemLyceum.get(chave);
			}
		}
		if ( chave.equals("lyceum.ly_auxturma_unidade.cadastro.campo.assistente_online.nao.informado") ) {
			if ( chave.equals(MensagemLyceum.get(chave)) ) {
				return ("Campo assistente_online não informado.");
			} else {
				return MensagemLyceum.get(chave);
			}
		}
		if ( chave.equals("lyceum.ly_auxturma_unidade.cadastro.tamanho.campo.assistente_online.nao.permitido") ) {
			if ( chave.equals(MensagemLyceum.get(chave)) ) {
				return ("Tamanho do campo assistente_online não permitido.");
			} else {
				return MensagemLyceum.get(chave);
			}
		}
		// These two keys serve validarPrimaryKey. The first is used for delete and update when the
		// key is not found, the second for insert when the key already exists.
		if ( chave.equals("lyceum.ly_auxturma_unidade.cadastro.auxturmaunidade.nao.cadastrado") ) {
			if ( chave.equals(MensagemLyceum.get(chave)) ) {
				return ("AuxturmaUnidade não cadastrado.");
			} else {
				return MensagemLyceum.get(chave);
			}
		}
		if ( chave.equals("lyceum.ly_auxturma_unidade.cadastro.auxturmaunidade.ja.cadastrado") ) {
			if ( chave.equals(MensagemLyceum.get(chave)) ) {
				return ("AuxturmaUnidade já cadastrado.");
			} else {
				return MensagemLyceum.get(chave);
			}
		}
		// These two keys are not written out at their call site.
		// validarForeignKeyFkLyAuxturmaUnidadeLyAuxturma assembles them from operacao.toString()
		// in lower case. They match only when that gives "insercao" or "alteracao"; any other text
		// falls through to the final return.
		if ( chave.equals("lyceum.ly_auxturma_unidade.cadastro.insercao.nao.permitida.nao.existe.auxturma.associado.a.auxturmaunidade") ) {
			if ( chave.equals(MensagemLyceum.get(chave)) ) {
				return ("Inserção não permitida: não existe Auxturma associado a AuxturmaUnidade.");
			} else {
				return MensagemLyceum.get(chave);
			}
		}
		if ( chave.equals("lyceum.ly_auxturma_unidade.cadastro.alteracao.nao.permitida.nao.existe.auxturma.associado.a.auxturmaunidade") ) {
			if ( chave.equals(MensagemLyceum.get(chave)) ) {
				return ("Alteração não permitida: não existe Auxturma associado a AuxturmaUnidade.");
			} else {
				return MensagemLyceum.get(chave);
			}
		}
		// Any key not listed above is returned unchanged, so the exception message is the raw key.
		return chave;
	}


	/** {@inheritDoc} */
	protected void validarNull(Ly_auxturma_unidade entidade, boolean validaIdentity) {
		// Checks the fields in column order and throws on the first one that is null or empty, so
		// only one missing field is reported per call. validaIdentity does not change the checks.
		// Ano and semestre are numeric wrappers passed to the same Validacoes.ehNullOuVazio check.
		if ( Validacoes.ehNullOuVazio(entidade.getDisciplina()) ) {
			throw new LyceumException(getErrorMessage("lyceum.ly_auxturma_unidade.cadastro.campo.disciplina.nao.informado"));
		}
		if ( Validacoes.ehNullOuVazio(entidade.getTurma()) ) {
			throw new LyceumException(getErrorMessage("lyceum.ly_auxturma_unidade.cadastro.campo.turma.nao.informado"));
		}
		if ( Validacoes.ehNullOuVazio(entidade.getAno()) ) {
			throw new LyceumException(getErrorMessage("lyceum.ly_auxturma_unidade.cadastro.campo.ano.nao.informado"));
		}
		if ( Validacoes.ehNullOuVazio(entidade.getSemestre()) ) {
			throw new LyceumException(getErrorMessage("lyceum.ly_auxturma_unidade.cadastro.campo.semestre.nao.informado"));
		}
		if ( Validacoes.ehNullOuVazio(entidade.getAuxiliar()) ) {
			throw new LyceumException(getErrorMessage("lyceum.ly_auxturma_unidade.cadastro.campo.auxiliar.nao.informado"));
		}
		if ( Validacoes.ehNullOuVazio(entidade.getFaculdade()) ) {
			throw new LyceumException(getErrorMessage("lyceum.ly_auxturma_unidade.cadastro.campo.faculdade.nao.informado"));
		}
		if ( Validacoes.ehNullOuVazio(entidade.getAssistente_online()) ) {
			throw new LyceumException(getErrorMessage("lyceum.ly_auxturma_unidade.cadastro.campo.assistente_online.nao.informado"));
		}
	}


	/** {@inheritDoc} */
	protected void validarTamanhoCampos(Ly_auxturma_unidade entidade) {
		// Null fields are skipped here because validarNull rejects them first when called through
		// validarCampos. Ano and semestre are measured by their decimal text, sign included. For
		// ano, 2024 has 4 characters and passes, while 10000 has 5 and fails. For semestre, 10
		// passes, 100 fails, and -1 (2 characters) passes.
		if ( (entidade.getDisciplina() != null) && (entidade.getDisciplina().length() > 20) ) {
			throw new LyceumException(getErrorMessage("lyceum.ly_auxturma_unidade.cadastro.tamanho.campo.disciplina.nao.permitido"));
		}
		if ( (entidade.getTurma() != null) && (entidade.getTurma().length() > 20) ) {
			throw new LyceumException(getErrorMessage("lyceum.ly_auxturma_unidade.cadastro.tamanho.campo.turma.nao.permitido"));
		}
		if ( (entidade.getAno() != null) && (entidade.getAno().toString().length() > 4) ) {
			throw new LyceumException(getErrorMessage("lyceum.ly_auxturma_unidade.cadastro.tamanho.campo.ano.nao.permitido"));
		}
		if ( (entidade.getSemestre() != null) && (entidade.getSemestre().toString().length() > 2) ) {
			throw new LyceumException(getErrorMessage("lyceum.ly_auxturma_unidade.cadastro.tamanho.campo.semestre.nao.permitido"));
		}
		if ( (entidade.getAuxiliar() != null) && (entidade.getAuxiliar().length() > 20) ) {
			throw new LyceumException(getErrorMessage("lyceum.ly_auxturma_unidade.cadastro.tamanho.campo.auxiliar.nao.permitido"));
		}
		if ( (entidade.getFaculdade() != null) && (entidade.getFaculdade().length() > 20) ) {
			throw new LyceumException(getErrorMessage("lyceum.ly_auxturma_unidade.cadastro.tamanho.campo.faculdade.nao.permitido"));
		}
		if ( (entidade.getAssistente_online() != null) && (entidade.getAssistente_online().length() > 1) ) {
			throw new LyceumException(getErrorMessage("lyceum.ly_auxturma_unidade.cadastro.tamanho.campo.assistente_online.nao.permitido"));
		}
	}


	/** {@inheritDoc} */
	@Override
	protected void validarCampos(Ly_auxturma_unidade entidadeVelha, Ly_auxturma_unidade entidadeNova, OperacaoDAO operacao) {
		// On insert only the new entity exists to check, and on delete only the old one. An update
		// checks the new entity first and then the old, so errors in the new values are reported
		// before those in the stored ones. Any other operation value performs no checks.
		if ( operacao == OperacaoDAO.INSERCAO ) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if ( operacao == OperacaoDAO.REMOCAO ) {
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if ( operacao == OperacaoDAO.ALTERACAO ) {
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}


	/** {@inheritDoc} */
	@Override
	protected void validarPrimaryKey(final Ly_auxturma_unidade entidadeVelha, final Ly_auxturma_unidade entidadeNova, OperacaoDAO operacao) {
		// A delete needs a non-null old key that exists in the repository. An update fails only if
		// the new key is non-null and absent. An insert fails if the new key is non-null and
		// already present. A null key on insert or update passes this step.
		if ( operacao == OperacaoDAO.REMOCAO ) {
			if ( (entidadeVelha.getPK() == null) || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_auxturma_unidade.class) ) {
				throw new LyceumException(getErrorMessage("lyceum.ly_auxturma_unidade.cadastro.auxturmaunidade.nao.cadastrado"));
			}
		} else if ( operacao == OperacaoDAO.ALTERACAO ) {
			if ( (entidadeNova.getPK() != null) && !getRepositorio().existePK(entidadeNova.getPK(), Ly_auxturma_unidade.class) ) {
				throw new LyceumException(getErrorMessage("lyceum.ly_auxturma_unidade.cadastro.auxturmaunidade.nao.cadastrado"));
			}
		} else if ( operacao == OperacaoDAO.INSERCAO ) {
			if ( (entidadeNova.getPK() != null) && getRepositorio().existePK(entidadeNova.getPK(), Ly_auxturma_unidade.class) ) {
				throw new LyceumException(getErrorMessage("lyceum.ly_auxturma_unidade.cadastro.auxturmaunidade.ja.cadastrado"));
			}
		}
	}


	/** Verifica se existe o registro de LY_AUXTURMA referenciado pela entidade nova na inserção ou alteração. */
	protected void validarForeignKeyFkLyAuxturmaUnidadeLyAuxturma(final Ly_auxturma_unidade entidadeVelha, final Ly_auxturma_unidade entidadeNova, OperacaoDAO operacao) {
		// Only insert and update touch the reference, so a delete never runs the lookup.
		if ( (operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO) ) {
			// If any of the five key parts is null, the check is skipped and left to validarNull.
			// The equals calls below therefore never run on a null new value.
			if ( (entidadeNova.getSemestre() == null) || (entidadeNova.getAno() == null) || (entidadeNova.getAuxiliar() == null) || (entidadeNova.getTurma() == null) || (entidadeNova.getDisciplina() == null) ) {
				return;
			}
			// On update with all five parts unchanged, the reference was already valid, so the
			// query is avoided. Only the old values are compared through equals, and a null old
			// part simply counts as a change.
			if ( (operacao == OperacaoDAO.ALTERACAO) && entidadeNova.getSemestre().equals(entidadeVelha.getSemestre()) && entidadeNova.getAno().equals(entidadeVelha.getAno()) && entidadeNova.getAuxiliar().equals(entidadeVelha.getAuxiliar()) && entidadeNova.getTurma().equals(entidadeVelha.getTurma()) && entidadeNova.getDisciplina().equals(entidadeVelha.getDisciplina()) ) {
				return;
			}
			// FACULDADE and ASSISTENTE_ONLINE are not part of the lookup. The row only needs a
			// LY_AUXTURMA match on semestre, ano, auxiliar, turma and disciplina, and DISTINCT 1
			// just tests whether such a row exists.
			String query = " SELECT DISTINCT 1 " +
			"FROM LY_AUXTURMA " +
			"WHERE " +
			" LY_AUXTURMA.SEMESTRE = :semestre " +
			" AND " +
			" LY_AUXTURMA.ANO = :ano " +
			" AND " +
			" LY_AUXTURMA.AUXILIAR = :auxiliar " +
			" AND " +
			" LY_AUXTURMA.TURMA = :turma " +
			" AND " +
			" LY_AUXTURMA.DISCIPLINA = :disciplina ";
			// Parameter names must match the :name placeholders in the query exactly; the values
			// are passed as the entity's own types.
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("semestre", entidadeNova.getSemestre());
			params.put("ano", entidadeNova.getAno());
			params.put("auxiliar", entidadeNova.getAuxiliar());
			params.put("turma", entidadeNova.getTurma());
			params.put("disciplina", entidadeNova.getDisciplina());
			// The message key is built from the operation. If INSERCAO's toString is "INSERCAO",
			// the key becomes
			// "lyceum.ly_auxturma_unidade.cadastro.insercao.nao.permitida.nao.existe.auxturma.associado.a.auxturmaunidade",
			// which getErrorMessage maps to its text.
			if ( !getRepositorio().existeRegistroSql(query.toString(), params) ) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_auxturma_unidade.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.auxturma.associado.a.auxturmaunidade").toString()));
			}
		}
	}


	/** {@inheritDoc} */
	@Override
	protected void validarForeignKey(final Ly_auxturma_unidade entidadeVelha, final Ly_auxturma_unidade entidadeNova, OperacaoDAO operacao) {
		// Runs the single reference check the table has. Another foreign key would need its own
		// method called from here.
		validarForeignKeyFkLyAuxturmaUnidadeLyAuxturma(entidadeVelha, entidadeNova, operacao);
	}


	// métodos stored procedures

	/** {@inheritDoc} */
	@Override
	protected String executePrI(Ly_auxturma_unidade entidade) {
		// Returns null when the pre-insert procedure is absent; otherwise it returns the
		// procedure's error text from parameter 1. Parameters 2 to 8 are both in and out, and are
		// read back into the entity so the procedure can rewrite the values before the insert. Ano
		// goes in through shortValue and semestre through byteValue, each wrapped in BigDecimal,
		// or as NULL. Only the statement is closed by try-with-resources; the connection belongs
		// to the repository and stays open.
		if ( !existeEP("a_APrI_LY_AUXTURMA_UNIDADE") ) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_AUXTURMA_UNIDADE(?,?,?,?,?,?,?,?)}")) {
			// Parameter 1 starts as NULL and is registered as VARCHAR output; it carries the
			// procedure's error message back.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getDisciplina());
			stmt.setString(3, entidade.getTurma());
			stmt.setBigDecimal(4, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
			stmt.setBigDecimal(5, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre().byteValue()) : null);
			stmt.setString(6, entidade.getAuxiliar());
			stmt.setString(7, entidade.getFaculdade());
			stmt.setString(8, entidade.getAssistente_online());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.NUMERIC);
			stmt.registerOutParameter(5, Types.NUMERIC);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.CHAR);
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setDisciplina(stmt.getString(2));
			entidade.setTurma(stmt.getString(3));
			// JDBC getShort and getByte return 0 for a SQL NULL. After the call, a null ano or
			// semestre therefore comes back as 0 rather than null.
			entidade.setAno(stmt.getShort(4));
			entidade.setSemestre(stmt.getByte(5));
			entidade.setAuxiliar(stmt.getString(6));
			entidade.setFaculdade(stmt.getString(7));
			entidade.setAssistente_online(stmt.getString(8));
			return erro;
		} catch (SQLException e) {
			// Both branches wrap the driver message in TechneApplicationException, so the error
			// code does not change what is thrown.
			if ( e.getErrorCode() > 50000 ) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}


	/** {@inheritDoc} */
	@Override
	protected String executePoI(Ly_auxturma_unidade entidade) {
		// Runs after the insert. Only parameter 1 is registered as output, so the entity is not
		// changed, and only the error text is returned. It returns null when the procedure does
		// not exist.
		if ( !existeEP("a_APoI_LY_AUXTURMA_UNIDADE") ) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_AUXTURMA_UNIDADE(?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getDisciplina());
			stmt.setString(3, entidade.getTurma());
			stmt.setBigDecimal(4, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
			stmt.setBigDecimal(5, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre().byteValue()) : null);
			stmt.setString(6, entidade.getAuxiliar());
			stmt.setString(7, entidade.getFaculdade());
			stmt.setString(8, entidade.getAssistente_online());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			// Error code 50000 makes no difference here; either way the SQLException message is
			// rethrown as TechneApplicationException.
			if ( e.getErrorCode() > 50000 ) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}


	/** {@inheritDoc} */
	@Override
	protected String executePrU(Ly_auxturma_unidade entidadeNova, Ly_auxturma_unidade entidadeVelha) {
		// The method takes (nova, velha), but the procedure receives the old values first at
		// positions 2 to 8 and the new values at 9 to 15. Only parameter 1 and the new values are
		// registered as output and copied back into entidadeNova; entidadeVelha is never modified.
		// It returns null when the procedure is absent.
		if ( !existeEP("a_APrU_LY_AUXTURMA_UNIDADE") ) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_AUXTURMA_UNIDADE(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getDisciplina());
			stmt.setString(3, entidadeVelha.getTurma());
			stmt.setBigDecimal(4, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno().shortValue()) : null);
			stmt.setBigDecimal(5, entidadeVelha.getSemestre() != null ? new BigDecimal(entidadeVelha.getSemestre().byteValue()) : null);
			stmt.setString(6, entidadeVelha.getAuxiliar());
			stmt.setString(7, entidadeVelha.getFaculdade());
			stmt.setString(8, entidadeVelha.getAssistente_online());
			stmt.setString(9, entidadeNova.getDisciplina());
			stmt.setString(10, entidadeNova.getTurma());
			stmt.setBigDecimal(11, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno().shortValue()) : null);
			stmt.setBigDecimal(12, entidadeNova.getSemestre() != null ? new BigDecimal(entidadeNova.getSemestre().byteValue()) : null);
			stmt.setString(13, entidadeNova.getAuxiliar());
			stmt.setString(14, entidadeNova.getFaculdade());
			stmt.setString(15, entidadeNova.getAssistente_online());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.VARCHAR);
			stmt.registerOutParameter(10, Types.VARCHAR);
			stmt.registerOutParameter(11, Types.NUMERIC);
			stmt.registerOutParameter(12, Types.NUMERIC);
			stmt.registerOutParameter(13, Types.VARCHAR);
			stmt.registerOutParameter(14, Types.VARCHAR);
			stmt.registerOutParameter(15, Types.CHAR);
			stmt.execute();
			erro = stmt.getString(1);
			entidadeNova.setDisciplina(stmt.getString(9));
			entidadeNova.setTurma(stmt.getString(10));
			// As in the insert case, a NULL coming back for ano or semestre is stored as 0 in
			// entidadeNova.
			entidadeNova.setAno(stmt.getShort(11));
			entidadeNova.setSemestre(stmt.getByte(12));
			entidadeNova.setAuxiliar(stmt.getString(13));
			entidadeNova.setFaculdade(stmt.getString(14));
			entidadeNova.setAssistente_online(stmt.getString(15));
			return erro;
		} catch (SQLException e) {
			// The thrown exception is the same in both branches, whatever the driver error code.
			if ( e.getErrorCode() > 50000 ) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}


	/** {@inheritDoc} */
	@Override
	protected String executePoU(Ly_auxturma_unidade entidadeNova, Ly_auxturma_unidade entidadeVelha) {
		// Runs after the update with the same 15-parameter layout as the pre-update call. Only the
		// error text at position 1 is read back, so neither entity changes.
		if ( !existeEP("a_APoU_LY_AUXTURMA_UNIDADE") ) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_AUXTURMA_UNIDADE(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getDisciplina());
			stmt.setString(3, entidadeVelha.getTurma());
			stmt.setBigDecimal(4, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno().shortValue()) : null);
			stmt.setBigDecimal(5, entidadeVelha.getSemestre() != null ? new BigDecimal(entidadeVelha.getSemestre().byteValue()) : null);
			stmt.setString(6, entidadeVelha.getAuxiliar());
			stmt.setString(7, entidadeVelha.getFaculdade());
			stmt.setString(8, entidadeVelha.getAssistente_online());
			stmt.setString(9, entidadeNova.getDisciplina());
			stmt.setString(10, entidadeNova.getTurma());
			stmt.setBigDecimal(11, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno().shortValue()) : null);
			stmt.setBigDecimal(12, entidadeNova.getSemestre() != null ? new BigDecimal(entidadeNova.getSemestre().byteValue()) : null);
			stmt.setString(13, entidadeNova.getAuxiliar());
			stmt.setString(14, entidadeNova.getFaculdade());
			stmt.setString(15, entidadeNova.getAssistente_online());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			// Both paths convert SQLException into TechneApplicationException carrying the driver
			// message.
			if ( e.getErrorCode() > 50000 ) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}


	/** {@inheritDoc} */
	@Override
	protected String executePrD(Ly_auxturma_unidade entidade) {
		// Same layout and write-back as the pre-insert call. The entity about to be deleted is
		// overwritten with the out values of parameters 2 to 8, including 0 for NULL ano or
		// semestre. It returns null when the procedure is absent.
		if ( !existeEP("a_APrD_LY_AUXTURMA_UNIDADE") ) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_AUXTURMA_UNIDADE(?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getDisciplina());
			stmt.setString(3, entidade.getTurma());
			stmt.setBigDecimal(4, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
			stmt.setBigDecimal(5, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre().byteValue()) : null);
			stmt.setString(6, entidade.getAuxiliar());
			stmt.setString(7, entidade.getFaculdade());
			stmt.setString(8, entidade.getAssistente_online());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.NUMERIC);
			stmt.registerOutParameter(5, Types.NUMERIC);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.CHAR);
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setDisciplina(stmt.getString(2));
			entidade.setTurma(stmt.getString(3));
			entidade.setAno(stmt.getShort(4));
			entidade.setSemestre(stmt.getByte(5));
			entidade.setAuxiliar(stmt.getString(6));
			entidade.setFaculdade(stmt.getString(7));
			entidade.setAssistente_online(stmt.getString(8));
			return erro;
		} catch (SQLException e) {
			// The error code comparison does not affect the outcome; the driver message is always
			// rethrown as TechneApplicationException.
			if ( e.getErrorCode() > 50000 ) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}


	/** {@inheritDoc} */
	@Override
	protected String executePoD(Ly_auxturma_unidade entidade) {
		// Runs after the delete. It passes the seven fields as input only and returns the error
		// text from parameter 1, or null when the procedure does not exist.
		if ( !existeEP("a_APoD_LY_AUXTURMA_UNIDADE") ) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_AUXTURMA_UNIDADE(?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getDisciplina());
			stmt.setString(3, entidade.getTurma());
			stmt.setBigDecimal(4, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
			stmt.setBigDecimal(5, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre().byteValue()) : null);
			stmt.setString(6, entidade.getAuxiliar());
			stmt.setString(7, entidade.getFaculdade());
			stmt.setString(8, entidade.getAssistente_online());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			// Either branch throws TechneApplicationException with the same message, so the code
			// threshold has no effect on the result.
			if ( e.getErrorCode() > 50000 ) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}


}
