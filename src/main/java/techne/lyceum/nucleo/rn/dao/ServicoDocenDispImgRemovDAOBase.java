/*
 * Stores rows of LY_DOCEN_DISP_IMG_REMOV through the generic ServicoDAO class, supplying the table
 * name, column metadata, error texts, and the validation and stored-procedure hooks for this
 * table. Validation runs in layers: validarCampos checks required fields and sizes,
 * validarPrimaryKey checks that a removed or altered row exists, and validarForeignKey checks that
 * the referenced teacher, teaching unit and academic period exist. Each of the six execute hooks
 * calls a stored procedure named after the hook and the table, but only when existeEP reports that
 * procedure present. Each call passes an error slot first and then the columns in table order.
 * Validation failures are raised as LyceumException with text from getErrorMessage.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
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
import techne.lyceum.nucleo.tabela.Ly_docen_disp_img_remov;

/**
 * Declared abstract, so only a subclass can be instantiated; the generic parameter binds every
 * hook below to Ly_docen_disp_img_remov.
 */
public abstract class ServicoDocenDispImgRemovDAOBase extends ServicoDAO<Ly_docen_disp_img_remov> {

	/**
	 * Only delegates to the ServicoDAO constructor; this class keeps no fields of its own.
	 */
	public ServicoDocenDispImgRemovDAOBase() {
		super();
	}

	/**
	 * The same table name appears inside every stored-procedure name below and, in lowercase, as
	 * the prefix of every error key in getErrorMessage.
	 */
	public String getTabela() {
		return "LY_DOCEN_DISP_IMG_REMOV";
	}

	/**
	 * Builds a fresh list on each call, so a caller can change the returned list without affecting
	 * later calls. The order NUM_FUNC, ANO, PERIODO, UNIDADE_ENS, CHAVE, DATA_ACEITE, IMAGEM,
	 * CODIGO_HASH is the same order the stored-procedure calls use for their parameters. The sizes
	 * 15, 4, 2, 20, 10 and 32 are the limits that validarTamanhoCampos enforces again.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		// Each column entry uses the same three keys: nomeColuna, tipoColuna and tamanhoColuna.
		DataMap num_func = new DataMap();
		num_func.put("nomeColuna", "NUM_FUNC");
		num_func.put("tipoColuna", "T_NUMFUNC");
		num_func.put("tamanhoColuna", 15);
		listaColunas.add(num_func);

		DataMap ano = new DataMap();
		ano.put("nomeColuna", "ANO");
		ano.put("tipoColuna", "T_ANO");
		ano.put("tamanhoColuna", 4);
		listaColunas.add(ano);

		DataMap periodo = new DataMap();
		periodo.put("nomeColuna", "PERIODO");
		periodo.put("tipoColuna", "T_SEMESTRE2");
		periodo.put("tamanhoColuna", 2);
		listaColunas.add(periodo);

		DataMap unidade_ens = new DataMap();
		unidade_ens.put("nomeColuna", "UNIDADE_ENS");
		unidade_ens.put("tipoColuna", "T_CODIGO");
		unidade_ens.put("tamanhoColuna", 20);
		listaColunas.add(unidade_ens);

		DataMap chave = new DataMap();
		chave.put("nomeColuna", "CHAVE");
		chave.put("tipoColuna", "T_NUMERO");
		chave.put("tamanhoColuna", 10);
		listaColunas.add(chave);

		DataMap data_aceite = new DataMap();
		data_aceite.put("nomeColuna", "DATA_ACEITE");
		data_aceite.put("tipoColuna", "T_DATA");
		data_aceite.put("tamanhoColuna", 23);
		listaColunas.add(data_aceite);

		// IMAGEM is declared with Integer.MAX_VALUE as its size, the largest length a Java String
		// can report.
		DataMap imagem = new DataMap();
		imagem.put("nomeColuna", "IMAGEM");
		imagem.put("tipoColuna", "text");
		imagem.put("tamanhoColuna", Integer.MAX_VALUE);
		listaColunas.add(imagem);

		// CODIGO_HASH is the only column that validarNull does not require; only its length of 32
		// is checked.
		DataMap codigo_hash = new DataMap();
		codigo_hash.put("nomeColuna", "CODIGO_HASH");
		codigo_hash.put("tipoColuna", "varchar");
		codigo_hash.put("tamanhoColuna", 32);
		listaColunas.add(codigo_hash);

		return listaColunas;
	}

	/**
	 * Maps an error key to display text. For each listed key it asks MensagemLyceum for text; if
	 * the lookup returns the key itself, it uses the hardcoded Portuguese sentence instead. A key
	 * that is not listed is returned unchanged, so a misspelled key shows up as the raw key. chave
	 * must not be null, since chave.equals is called on it.
	 */
	public String getErrorMessage(final String chave) {
		if (chave.equals("lyceum.ly_docen_disp_img_remov.cadastro.campo.num_func.nao.informado")) {
			// On success the lookup runs twice, once for the comparison and once for the returned
			// value.
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo num_func não informado.";
			}
		} else if (chave.equals("lyceum.ly_docen_disp_img_remov.cadastro.tamanho.campo.num_func.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo num_func não permitido.";
			}
		} else if (chave.equals("lyceum.ly_docen_disp_img_remov.cadastro.campo.ano.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo ano não informado.";
			}
		} else if (chave.equals("lyceum.ly_docen_disp_img_remov.cadastro.tamanho.campo.ano.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo ano não permitido.";
			}
		} else if (chave.equals("lyceum.ly_docen_disp_img_remov.cadastro.campo.periodo.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo periodo não informado.";
			}
		} else if (chave.equals("lyceum.ly_docen_disp_img_remov.cadastro.tamanho.campo.periodo.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo periodo não permitido.";
			}
		} else if (chave.equals("lyceum.ly_docen_disp_img_remov.cadastro.campo.unidade_ens.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo unidade_ens não informado.";
			}
		} else if (chave.equals("lyceum.ly_docen_disp_img_remov.cadastro.tamanho.campo.unidade_ens.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo unidade_ens não permitido.";
			}
		} else if (chave.equals("lyceum.ly_docen_disp_img_remov.cadastro.campo.chave.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo chave não informado.";
			}
		} else if (chave.equals("lyceum.ly_docen_disp_img_remov.cadastro.tamanho.campo.chave.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo chave não permitido.";
			}
		} else if (chave.equals("lyceum.ly_docen_disp_img_remov.cadastro.campo.data_aceite.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo data_aceite não informado.";
			}
		} else if (chave.equals("lyceum.ly_docen_disp_img_remov.cadastro.campo.imagem.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo imagem não informado.";
			}
		} else if (chave.equals("lyceum.ly_docen_disp_img_remov.cadastro.tamanho.campo.imagem.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo imagem não permitido.";
			}
		} else if (chave.equals("lyceum.ly_docen_disp_img_remov.cadastro.tamanho.campo.codigo_hash.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo codigo_hash não permitido.";
			}
		} else if (chave.equals("lyceum.ly_docen_disp_img_remov.cadastro.docendispimgremov.nao.cadastrado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "DocenDispImgRemov não cadastrado.";
			}
		} else if (chave.equals("lyceum.ly_docen_disp_img_remov.cadastro.docendispimgremov.ja.cadastrado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "DocenDispImgRemov já cadastrado.";
			}
		} else if (chave.equals("lyceum.ly_docen_disp_img_remov.cadastro.insercao.nao.permitida.nao.existe.docente.associado.a.docendispimgremov")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe Docente associado a DocenDispImgRemov.";
			}
		} else if (chave.equals("lyceum.ly_docen_disp_img_remov.cadastro.alteracao.nao.permitida.nao.existe.docente.associado.a.docendispimgremov")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe Docente associado a DocenDispImgRemov.";
			}
		} else if (chave.equals("lyceum.ly_docen_disp_img_remov.cadastro.insercao.nao.permitida.nao.existe.unidadeensino.associado.a.docendispimgremov")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe UnidadeEnsino associado a DocenDispImgRemov.";
			}
		} else if (chave.equals("lyceum.ly_docen_disp_img_remov.cadastro.alteracao.nao.permitida.nao.existe.unidadeensino.associado.a.docendispimgremov")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe UnidadeEnsino associado a DocenDispImgRemov.";
			}
		} else if (chave.equals("lyceum.ly_docen_disp_img_remov.cadastro.insercao.nao.permitida.nao.existe.periodoletivo.associado.a.docendispimgremov")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe PeriodoLetivo associado a DocenDispImgRemov.";
			}
		} else if (chave.equals("lyceum.ly_docen_disp_img_remov.cadastro.alteracao.nao.permitida.nao.existe.periodoletivo.associado.a.docendispimgremov")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe PeriodoLetivo associado a DocenDispImgRemov.";
			}
		} else {
			// Unknown keys come back as the key itself, including keys built for an operation word
			// that has no listed entry.
			return chave;
		}
	}

	/**
	 * Throws on the first required field that Validacoes.ehNullOuVazio flags, checking in column
	 * order, so one call reports only one missing field. validaIdentity affects CHAVE alone: with
	 * false an empty CHAVE passes, and with true it is required. CODIGO_HASH is never checked
	 * here.
	 */
	protected void validarNull(final Ly_docen_disp_img_remov entidade, final boolean validaIdentity) {
		if ( Validacoes.ehNullOuVazio(entidade.getNum_func()) ) {
			throw new LyceumException(getErrorMessage("lyceum.ly_docen_disp_img_remov.cadastro.campo.num_func.nao.informado"));
		}
		if ( Validacoes.ehNullOuVazio(entidade.getAno()) ) {
			throw new LyceumException(getErrorMessage("lyceum.ly_docen_disp_img_remov.cadastro.campo.ano.nao.informado"));
		}
		if ( Validacoes.ehNullOuVazio(entidade.getPeriodo()) ) {
			throw new LyceumException(getErrorMessage("lyceum.ly_docen_disp_img_remov.cadastro.campo.periodo.nao.informado"));
		}
		if ( Validacoes.ehNullOuVazio(entidade.getUnidade_ens()) ) {
			throw new LyceumException(getErrorMessage("lyceum.ly_docen_disp_img_remov.cadastro.campo.unidade_ens.nao.informado"));
		}
		// validarCampos passes false only for insertion, so a row may be inserted without a CHAVE
		// value but not removed or altered without one.
		if ( Validacoes.ehNullOuVazio(entidade.getChave()) && validaIdentity) {
			throw new LyceumException(getErrorMessage("lyceum.ly_docen_disp_img_remov.cadastro.campo.chave.nao.informado"));
		}
		if ( Validacoes.ehNullOuVazio(entidade.getData_aceite()) ) {
			throw new LyceumException(getErrorMessage("lyceum.ly_docen_disp_img_remov.cadastro.campo.data_aceite.nao.informado"));
		}
		if ( Validacoes.ehNullOuVazio(entidade.getImagem()) ) {
			throw new LyceumException(getErrorMessage("lyceum.ly_docen_disp_img_remov.cadastro.campo.imagem.nao.informado"));
		}
	}

	/**
	 * Numeric fields are measured by the length of their decimal text, so the limit counts digits
	 * plus any minus sign. For example, ANO 2024 gives "2024", length 4, and passes; 20245 gives
	 * length 5 and throws; PERIODO -1 gives "-1", length 2, and passes. Null fields are skipped
	 * here because validarNull handles them. DATA_ACEITE has no length check.
	 */
	protected void validarTamanhoCampos(final Ly_docen_disp_img_remov entidade) {
		if ( entidade.getNum_func() != null && entidade.getNum_func().toString().length() > 15 ) {
			throw new LyceumException(getErrorMessage("lyceum.ly_docen_disp_img_remov.cadastro.tamanho.campo.num_func.nao.permitido"));
		}
		if ( entidade.getAno() != null && entidade.getAno().toString().length() > 4 ) {
			throw new LyceumException(getErrorMessage("lyceum.ly_docen_disp_img_remov.cadastro.tamanho.campo.ano.nao.permitido"));
		}
		if ( entidade.getPeriodo() != null && entidade.getPeriodo().toString().length() > 2 ) {
			throw new LyceumException(getErrorMessage("lyceum.ly_docen_disp_img_remov.cadastro.tamanho.campo.periodo.nao.permitido"));
		}
		if ( entidade.getUnidade_ens() != null && entidade.getUnidade_ens().length() > 20 ) {
			throw new LyceumException(getErrorMessage("lyceum.ly_docen_disp_img_remov.cadastro.tamanho.campo.unidade_ens.nao.permitido"));
		}
		if ( entidade.getChave() != null && entidade.getChave().toString().length() > 10 ) {
			throw new LyceumException(getErrorMessage("lyceum.ly_docen_disp_img_remov.cadastro.tamanho.campo.chave.nao.permitido"));
		}
		if ( entidade.getImagem() != null && entidade.getImagem().length() > Integer.MAX_VALUE ) {
			throw new LyceumException(getErrorMessage("lyceum.ly_docen_disp_img_remov.cadastro.tamanho.campo.imagem.nao.permitido"));
		}
		if ( entidade.getCodigo_hash() != null && entidade.getCodigo_hash().length() > 32 ) {
			throw new LyceumException(getErrorMessage("lyceum.ly_docen_disp_img_remov.cadastro.tamanho.campo.codigo_hash.nao.permitido"));
		}
	}

	/**
	 * Chooses which entity to check by operation. Insertion checks only the new entity and lets
	 * CHAVE be empty, and removal checks only the old entity with CHAVE required. Alteration
	 * checks the new entity and then the old one, both with CHAVE required. Any other operation
	 * value passes with no checks. For each entity, every null check runs before any size check,
	 * so a missing field is reported before an oversized one.
	 */
	@Override
	protected void validarCampos(final Ly_docen_disp_img_remov entidadeVelha, final Ly_docen_disp_img_remov entidadeNova, final OperacaoDAO operacao) {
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

	/**
	 * Removal fails when the old entity has no key object or the repository does not find that
	 * key. Alteration fails only when the new entity has a key object that is not found, so a null
	 * key on the new entity passes here. Insertion is not checked by this method.
	 */
	@Override
	protected void validarPrimaryKey(final Ly_docen_disp_img_remov entidadeVelha, final Ly_docen_disp_img_remov entidadeNova, final OperacaoDAO operacao) {
		if ( operacao == OperacaoDAO.REMOCAO ) {
			if ( entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_docen_disp_img_remov.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_docen_disp_img_remov.cadastro.docendispimgremov.nao.cadastrado"));
			}
		} else if ( operacao == OperacaoDAO.ALTERACAO ) {
			if ( entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_docen_disp_img_remov.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_docen_disp_img_remov.cadastro.docendispimgremov.nao.cadastrado"));
			}
		}
	}

    /**
     * Checks that NUM_FUNC refers to an existing LY_DOCENTE row, and only on insertion and
     * alteration. A null NUM_FUNC skips the check. On alteration an unchanged NUM_FUNC also skips
     * it, which saves a query. The value is bound as the named parameter num_func, not
     * concatenated into the SQL.
     */
    protected void validarForeignKeyFkDocDispImgRemDoc(final Ly_docen_disp_img_remov entidadeVelha, final Ly_docen_disp_img_remov entidadeNova, final OperacaoDAO operacao) {
        if ( operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO ) {
            if ( entidadeNova.getNum_func() == null ) {
                return;
            }
            // equals is called on the new value, which is known to be non-null here; a null old
            // value just counts as a change.
            if ( operacao == OperacaoDAO.ALTERACAO && entidadeNova.getNum_func().equals(entidadeVelha.getNum_func()) ) {
                return;
            }
            // SELECT DISTINCT 1 returns at most one row however many match; the check depends only
            // on whether a row comes back.
            final String query = " SELECT DISTINCT 1 FROM LY_DOCENTE WHERE  LY_DOCENTE.NUM_FUNC = :num_func ";
            final Map<String, Object> params = new HashMap<String, Object>();
            params.put("num_func", entidadeNova.getNum_func());
            if ( !getRepositorio().existeRegistroSql(query.toString(), params) ) {
                // The key embeds operacao.toString() in lowercase, so each operation reaches its
                // own entry in getErrorMessage.
                throw new LyceumException(getErrorMessage("lyceum.ly_docen_disp_img_remov.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.docente.associado.a.docendispimgremov"));
            }
        }
    }

    /**
     * Follows the same steps as the teacher check, against LY_UNIDADE_ENSINO by UNIDADE_ENS, and
     * is skipped when the unit is null or, on alteration, unchanged. String.equals is
     * case-sensitive, so a change in letter case alone counts as a change and triggers the query.
     */
    protected void validarForeignKeyFkDocDispImgRemEns(final Ly_docen_disp_img_remov entidadeVelha, final Ly_docen_disp_img_remov entidadeNova, final OperacaoDAO operacao) {
        if ( operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO ) {
            if ( entidadeNova.getUnidade_ens() == null ) {
                return;
            }
            if ( operacao == OperacaoDAO.ALTERACAO && entidadeNova.getUnidade_ens().equals(entidadeVelha.getUnidade_ens()) ) {
                return;
            }
            final String query = " SELECT DISTINCT 1 FROM LY_UNIDADE_ENSINO WHERE  LY_UNIDADE_ENSINO.UNIDADE_ENS = :unidade_ens ";
            final Map<String, Object> params = new HashMap<String, Object>();
            params.put("unidade_ens", entidadeNova.getUnidade_ens());
            if ( !getRepositorio().existeRegistroSql(query.toString(), params) ) {
                throw new LyceumException(getErrorMessage("lyceum.ly_docen_disp_img_remov.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.unidadeensino.associado.a.docendispimgremov"));
            }
        }
    }

    /**
     * Checks the composite reference (PERIODO, ANO) against LY_PERIODO_LETIVO, and skips the check
     * if either part is null. On alteration it is skipped only when both parts are unchanged. For
     * example, moving from period 1 of 2023 to period 1 of 2024 changes only ANO, so the query
     * runs with periodo 1 and ano 2024.
     */
    protected void validarForeignKeyFkDocDispImgRemPer(final Ly_docen_disp_img_remov entidadeVelha, final Ly_docen_disp_img_remov entidadeNova, final OperacaoDAO operacao) {
        if ( operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO ) {
            if ( (entidadeNova.getPeriodo() == null) || (entidadeNova.getAno() == null) ) {
                return;
            }
            if ( operacao == OperacaoDAO.ALTERACAO ) {
                if ( entidadeNova.getPeriodo().equals(entidadeVelha.getPeriodo()) && entidadeNova.getAno().equals(entidadeVelha.getAno()) ) {
                    return;
                }
            }
            final String query = " SELECT DISTINCT 1 FROM LY_PERIODO_LETIVO WHERE  LY_PERIODO_LETIVO.PERIODO = :periodo  AND  LY_PERIODO_LETIVO.ANO = :ano ";
            final Map<String, Object> params = new HashMap<String, Object>();
            params.put("periodo", entidadeNova.getPeriodo());
            params.put("ano", entidadeNova.getAno());
            if ( !getRepositorio().existeRegistroSql(query.toString(), params) ) {
                throw new LyceumException(getErrorMessage("lyceum.ly_docen_disp_img_remov.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.periodoletivo.associado.a.docendispimgremov"));
            }
        }
    }

	/**
	 * Runs the three reference checks in a fixed order: teacher, teaching unit, then academic
	 * period. When several references are missing, only the teacher error is reported. For
	 * removal, all three return without querying.
	 */
	@Override
    protected void validarForeignKey(final Ly_docen_disp_img_remov entidadeVelha, final Ly_docen_disp_img_remov entidadeNova, final OperacaoDAO operacao) {
		validarForeignKeyFkDocDispImgRemDoc(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkDocDispImgRemEns(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkDocDispImgRemPer(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Calls a_APrI_LY_DOCEN_DISP_IMG_REMOV with the entity being inserted, and returns null
	 * without touching the database when existeEP reports the procedure absent. Slots 2 to 9 are
	 * in/out, so after the call every column of the entity is overwritten with what the procedure
	 * returned. The result is the procedure's error output, which may be null. Any SQLException is
	 * rethrown as a TechneApplicationException carrying its message.
	 */
	@Override
	protected String executePrI(final Ly_docen_disp_img_remov entidade) {
		if (!existeEP("a_APrI_LY_DOCEN_DISP_IMG_REMOV"))
			return null;

		// The connection comes from the repository; the try-with-resources closes only the
		// statement and leaves the connection open.
		final Connection conn = getRepositorio().getConnection();
		String erro="";
		try (final CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_DOCEN_DISP_IMG_REMOV(?,?,?,?,?,?,?,?,?)}")) {
			// The nine placeholders must follow the procedure's parameter order exactly: error,
			// then the columns in table order.
			//passing values in
			stmt.setString(1, null);
			// Numeric fields are wrapped in BigDecimal to match the NUMERIC type registered for
			// these slots; a null field is sent as SQL NULL.
			stmt.setBigDecimal(2,(entidade.getNum_func()!=null)?new BigDecimal(entidade.getNum_func()):null);
			stmt.setBigDecimal(3,(entidade.getAno()!=null)?new BigDecimal(entidade.getAno()):null);
			stmt.setBigDecimal(4,(entidade.getPeriodo()!=null)?new BigDecimal(entidade.getPeriodo()):null);
			stmt.setString(5, entidade.getUnidade_ens());
			stmt.setBigDecimal(6,(entidade.getChave()!=null)?new BigDecimal(entidade.getChave()):null);
			// DATA_ACEITE is converted through getTime into a Timestamp, so the time of day is
			// sent to the millisecond, not only the date.
			stmt.setTimestamp(7, (entidade.getData_aceite()!=null)?new java.sql.Timestamp(entidade.getData_aceite().getTime()):null);
			stmt.setString(8, entidade.getImagem());
			stmt.setString(9, entidade.getCodigo_hash());

			//Register Out parameters types
			stmt.registerOutParameter(1, Types.VARCHAR);
			// Registering slots 2 to 9 for output turns each into an in/out parameter; the types
			// registered here must agree with the getters used after execute.
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.NUMERIC);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.registerOutParameter(6, Types.NUMERIC);
			stmt.registerOutParameter(7, Types.TIMESTAMP);
			stmt.registerOutParameter(8, Types.LONGVARCHAR);
			stmt.registerOutParameter(9, Types.VARCHAR);

			stmt.execute();
			// The error slot is returned as it comes, whether null, empty or a message.
			erro = stmt.getString(1);
			//get OUT value
			entidade.setNum_func(stmt.getLong(2));
			entidade.setAno(stmt.getShort(3));
			entidade.setPeriodo(stmt.getByte(4));
			entidade.setUnidade_ens(stmt.getString(5));
			// CHAVE is tested with getObject first, so a NULL key stays null instead of becoming
			// 0.
			entidade.setChave(stmt.getObject(6) == null ? null : stmt.getLong(6));
			// getTimestamp returns null for SQL NULL, so DATA_ACEITE can come back null.
			entidade.setData_aceite(stmt.getTimestamp(7));
			entidade.setImagem(stmt.getString(8));
			entidade.setCodigo_hash(stmt.getString(9));
		} catch (SQLException e) {
			//re-throw your exception here
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
		// Null means the procedure does not exist; any other value is the procedure's error
		// output.
		return erro;
	}

	/**
	 * Calls a_APoI_LY_DOCEN_DISP_IMG_REMOV with the same nine parameters as executePrI, but only
	 * the error slot is registered for output, so the entity is sent in and never changed. Returns
	 * null when the procedure is absent, otherwise the error text; an SQLException becomes a
	 * TechneApplicationException with the same message.
	 */
	@Override
	protected String executePoI(final Ly_docen_disp_img_remov entidade) {
		if (!existeEP("a_APoI_LY_DOCEN_DISP_IMG_REMOV"))
			return null;

		final Connection conn = getRepositorio().getConnection();
		String erro="";
		try (final CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_DOCEN_DISP_IMG_REMOV(?,?,?,?,?,?,?,?,?)}")) {
			//passing values in
			stmt.setString(1, null);
			stmt.setBigDecimal(2,(entidade.getNum_func()!=null)?new BigDecimal(entidade.getNum_func()):null);
			stmt.setBigDecimal(3,(entidade.getAno()!=null)?new BigDecimal(entidade.getAno()):null);
			stmt.setBigDecimal(4,(entidade.getPeriodo()!=null)?new BigDecimal(entidade.getPeriodo()):null);
			stmt.setString(5, entidade.getUnidade_ens());
			stmt.setBigDecimal(6,(entidade.getChave()!=null)?new BigDecimal(entidade.getChave()):null);
			stmt.setTimestamp(7, (entidade.getData_aceite()!=null)?new java.sql.Timestamp(entidade.getData_aceite().getTime()):null);
			stmt.setString(8, entidade.getImagem());
			stmt.setString(9, entidade.getCodigo_hash());

			//Register Out parameters types
			stmt.registerOutParameter(1, Types.VARCHAR);

			// Slots 2 to 9 are input only here, so nothing after execute reads them.
			stmt.execute();
			erro = stmt.getString(1);
		} catch (SQLException e) {
			//re-throw your exception here
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}

	/**
	 * Calls a_APrU_LY_DOCEN_DISP_IMG_REMOV with both versions of the row. The Java parameters come
	 * new-then-old, while the procedure receives old before new. Only slots 10 to 17, the new row,
	 * are registered for output, so the procedure can rewrite the new values while the old row
	 * stays as sent. Returns null when the procedure is absent, otherwise the error text; an
	 * SQLException becomes a TechneApplicationException.
	 */
	@Override
	protected String executePrU(final Ly_docen_disp_img_remov entidadeNova, final Ly_docen_disp_img_remov entidadeVelha) {
		if (!existeEP("a_APrU_LY_DOCEN_DISP_IMG_REMOV"))
			return null;

		final Connection conn = getRepositorio().getConnection();
		String erro="";
		try (final CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_DOCEN_DISP_IMG_REMOV(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// There are 17 parameters: 1 is the error, 2–9 are the old row and 10–17 are the new
			// row, each in table order.
			//passing values in
			stmt.setString(1, null);
			// The old row fills slots 2 to 9 as input only.
			stmt.setBigDecimal(2,(entidadeVelha.getNum_func()!=null)?new BigDecimal(entidadeVelha.getNum_func()):null);
			stmt.setBigDecimal(3,(entidadeVelha.getAno()!=null)?new BigDecimal(entidadeVelha.getAno()):null);
			stmt.setBigDecimal(4,(entidadeVelha.getPeriodo()!=null)?new BigDecimal(entidadeVelha.getPeriodo()):null);
			stmt.setString(5, entidadeVelha.getUnidade_ens());
			stmt.setBigDecimal(6,(entidadeVelha.getChave()!=null)?new BigDecimal(entidadeVelha.getChave()):null);
			stmt.setTimestamp(7, (entidadeVelha.getData_aceite()!=null)?new java.sql.Timestamp(entidadeVelha.getData_aceite().getTime()):null);
			stmt.setString(8, entidadeVelha.getImagem());
			stmt.setString(9, entidadeVelha.getCodigo_hash());
			// The new row fills slots 10 to 17, which are also registered for output below so they
			// can be read back.
			stmt.setBigDecimal(10,(entidadeNova.getNum_func()!=null)?new BigDecimal(entidadeNova.getNum_func()):null);
			stmt.setBigDecimal(11,(entidadeNova.getAno()!=null)?new BigDecimal(entidadeNova.getAno()):null);
			stmt.setBigDecimal(12,(entidadeNova.getPeriodo()!=null)?new BigDecimal(entidadeNova.getPeriodo()):null);
			stmt.setString(13, entidadeNova.getUnidade_ens());
			stmt.setBigDecimal(14,(entidadeNova.getChave()!=null)?new BigDecimal(entidadeNova.getChave()):null);
			stmt.setTimestamp(15, (entidadeNova.getData_aceite()!=null)?new java.sql.Timestamp(entidadeNova.getData_aceite().getTime()):null);
			stmt.setString(16, entidadeNova.getImagem());
			stmt.setString(17, entidadeNova.getCodigo_hash());

			//Register Out parameters types
			stmt.registerOutParameter(1, Types.VARCHAR);
			// Slot numbers must match the setters above: 10 is the new NUM_FUNC, through 17 for
			// the new CODIGO_HASH.
			stmt.registerOutParameter(10, Types.NUMERIC);
			stmt.registerOutParameter(11, Types.NUMERIC);
			stmt.registerOutParameter(12, Types.NUMERIC);
			stmt.registerOutParameter(13, Types.VARCHAR);
			stmt.registerOutParameter(14, Types.NUMERIC);
			stmt.registerOutParameter(15, Types.TIMESTAMP);
			stmt.registerOutParameter(16, Types.LONGVARCHAR);
			stmt.registerOutParameter(17, Types.VARCHAR);

			stmt.execute();
			erro = stmt.getString(1);
			//get OUT value
			entidadeNova.setNum_func(stmt.getLong(10));
			entidadeNova.setAno(stmt.getShort(11));
			entidadeNova.setPeriodo(stmt.getByte(12));
			entidadeNova.setUnidade_ens(stmt.getString(13));
			entidadeNova.setChave(stmt.getLong(14));
			entidadeNova.setData_aceite(stmt.getTimestamp(15));
			entidadeNova.setImagem(stmt.getString(16));
			entidadeNova.setCodigo_hash(stmt.getString(17));
		} catch (SQLException e) {
			//re-throw your exception here
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}

	/**
	 * Calls a_APoU_LY_DOCEN_DISP_IMG_REMOV with the old row in slots 2 to 9 and the new row in 10
	 * to 17, all input only. Only the error slot is output, so neither entity is changed. Returns
	 * null when the procedure is absent, otherwise the error text; an SQLException becomes a
	 * TechneApplicationException.
	 */
	@Override
	protected String executePoU(final Ly_docen_disp_img_remov entidadeNova, final Ly_docen_disp_img_remov entidadeVelha) {
		if (!existeEP("a_APoU_LY_DOCEN_DISP_IMG_REMOV"))
			return null;

		final Connection conn = getRepositorio().getConnection();
		String erro="";
		try (final CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_DOCEN_DISP_IMG_REMOV(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			//passing values in
			stmt.setString(1, null);
			stmt.setBigDecimal(2,(entidadeVelha.getNum_func()!=null)?new BigDecimal(entidadeVelha.getNum_func()):null);
			stmt.setBigDecimal(3,(entidadeVelha.getAno()!=null)?new BigDecimal(entidadeVelha.getAno()):null);
			stmt.setBigDecimal(4,(entidadeVelha.getPeriodo()!=null)?new BigDecimal(entidadeVelha.getPeriodo()):null);
			stmt.setString(5, entidadeVelha.getUnidade_ens());
			stmt.setBigDecimal(6,(entidadeVelha.getChave()!=null)?new BigDecimal(entidadeVelha.getChave()):null);
			stmt.setTimestamp(7, (entidadeVelha.getData_aceite()!=null)?new java.sql.Timestamp(entidadeVelha.getData_aceite().getTime()):null);
			stmt.setString(8, entidadeVelha.getImagem());
			stmt.setString(9, entidadeVelha.getCodigo_hash());
			stmt.setBigDecimal(10,(entidadeNova.getNum_func()!=null)?new BigDecimal(entidadeNova.getNum_func()):null);
			stmt.setBigDecimal(11,(entidadeNova.getAno()!=null)?new BigDecimal(entidadeNova.getAno()):null);
			stmt.setBigDecimal(12,(entidadeNova.getPeriodo()!=null)?new BigDecimal(entidadeNova.getPeriodo()):null);
			stmt.setString(13, entidadeNova.getUnidade_ens());
			stmt.setBigDecimal(14,(entidadeNova.getChave()!=null)?new BigDecimal(entidadeNova.getChave()):null);
			stmt.setTimestamp(15, (entidadeNova.getData_aceite()!=null)?new java.sql.Timestamp(entidadeNova.getData_aceite().getTime()):null);
			stmt.setString(16, entidadeNova.getImagem());
			stmt.setString(17, entidadeNova.getCodigo_hash());

			//Register Out parameters types
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();
			erro = stmt.getString(1);
		} catch (SQLException e) {
			//re-throw your exception here
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}

	/**
	 * Calls a_APrD_LY_DOCEN_DISP_IMG_REMOV for the row being deleted, with all nine slots in/out
	 * as in executePrI, so the procedure's output overwrites the entity. Returns null when the
	 * procedure is absent, otherwise the error text; an SQLException becomes a
	 * TechneApplicationException.
	 */
	@Override
	protected String executePrD(final Ly_docen_disp_img_remov entidade) {
		if (!existeEP("a_APrD_LY_DOCEN_DISP_IMG_REMOV"))
			return null;

		final Connection conn = getRepositorio().getConnection();
		String erro="";
		try (final CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_DOCEN_DISP_IMG_REMOV(?,?,?,?,?,?,?,?,?)}")) {
			//passing values in
			stmt.setString(1, null);
			stmt.setBigDecimal(2,(entidade.getNum_func()!=null)?new BigDecimal(entidade.getNum_func()):null);
			stmt.setBigDecimal(3,(entidade.getAno()!=null)?new BigDecimal(entidade.getAno()):null);
			stmt.setBigDecimal(4,(entidade.getPeriodo()!=null)?new BigDecimal(entidade.getPeriodo()):null);
			stmt.setString(5, entidade.getUnidade_ens());
			stmt.setBigDecimal(6,(entidade.getChave()!=null)?new BigDecimal(entidade.getChave()):null);
			stmt.setTimestamp(7, (entidade.getData_aceite()!=null)?new java.sql.Timestamp(entidade.getData_aceite().getTime()):null);
			stmt.setString(8, entidade.getImagem());
			stmt.setString(9, entidade.getCodigo_hash());

			//Register Out parameters types
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.NUMERIC);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.registerOutParameter(6, Types.NUMERIC);
			stmt.registerOutParameter(7, Types.TIMESTAMP);
			stmt.registerOutParameter(8, Types.LONGVARCHAR);
			stmt.registerOutParameter(9, Types.VARCHAR);

			stmt.execute();
			erro = stmt.getString(1);
			//get OUT value
			entidade.setNum_func(stmt.getLong(2));
			entidade.setAno(stmt.getShort(3));
			entidade.setPeriodo(stmt.getByte(4));
			entidade.setUnidade_ens(stmt.getString(5));
			// A NULL CHAVE from the procedure is read by getLong as 0.
			entidade.setChave(stmt.getLong(6));
			entidade.setData_aceite(stmt.getTimestamp(7));
			entidade.setImagem(stmt.getString(8));
			entidade.setCodigo_hash(stmt.getString(9));
		} catch (SQLException e) {
			//re-throw your exception here
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}

	/**
	 * Calls a_APoD_LY_DOCEN_DISP_IMG_REMOV with the deleted row as input only. The entity is not
	 * changed, and the method returns only the error text, or null when the procedure is absent.
	 * An SQLException becomes a TechneApplicationException with the same message.
	 */
	@Override
	protected String executePoD(final Ly_docen_disp_img_remov entidade) {
		if (!existeEP("a_APoD_LY_DOCEN_DISP_IMG_REMOV"))
			return null;

		final Connection conn = getRepositorio().getConnection();
		String erro="";
		try (final CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_DOCEN_DISP_IMG_REMOV(?,?,?,?,?,?,?,?,?)}")) {
			//passing values in
			stmt.setString(1, null);
			stmt.setBigDecimal(2,(entidade.getNum_func()!=null)?new BigDecimal(entidade.getNum_func()):null);
			stmt.setBigDecimal(3,(entidade.getAno()!=null)?new BigDecimal(entidade.getAno()):null);
			stmt.setBigDecimal(4,(entidade.getPeriodo()!=null)?new BigDecimal(entidade.getPeriodo()):null);
			stmt.setString(5, entidade.getUnidade_ens());
			stmt.setBigDecimal(6,(entidade.getChave()!=null)?new BigDecimal(entidade.getChave()):null);
			stmt.setTimestamp(7, (entidade.getData_aceite()!=null)?new java.sql.Timestamp(entidade.getData_aceite().getTime()):null);
			stmt.setString(8, entidade.getImagem());
			stmt.setString(9, entidade.getCodigo_hash());

			//Register Out parameters types
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();
			// The error slot is the only value read back from this call.
			erro = stmt.getString(1);
		} catch (SQLException e) {
			//re-throw your exception here
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}

}
