/*
 * Validates and persists ly_avaliacao_concurso rows for the ServicoDAO framework. It declares the
 * table name and 22 column definitions, resolves error messages with built-in Portuguese
 * fallbacks, and checks required fields, field sizes, primary-key existence and dependent
 * ly_avaliacao_gabarito rows, all by throwing LyceumException. Around insert, update and delete it
 * calls stored procedures, each guarded by existeEP. Each call passes an error slot followed by
 * the 22 columns in getDefinicaoColunas order, with old then new values for updates. The PrI, PrU
 * and PrD calls copy returned values back onto the entity, while PoI, PoU and PoD read only the
 * error slot; ServicoDAO decides when each hook runs.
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
import techne.lyceum.nucleo.tabela.Ly_avaliacao_concurso;

/**
 * Abstract, so a concrete subclass supplies whatever ServicoDAO still requires. The validation and
 * procedure hooks below are overrides that the base class invokes with the old entity, the new
 * entity and the OperacaoDAO of the current write.
 */
public abstract class ServicoAvaliacaoConcursoDAOBase extends
		ServicoDAO<Ly_avaliacao_concurso> {

	/**
	 * Table name used by the framework. It matches the table the stored procedures and the
	 * reference query work against.
	 */
	public String getTabela() {
		return "ly_avaliacao_concurso";
	}

	/**
	 * Builds a new list on every call, so callers may modify the result without affecting later
	 * calls. Each entry is a DataMap with nomeColuna, tipoColuna and tamanhoColuna. The 22 entries
	 * follow the same order as procedure parameters 2 to 23, so inserting or reordering a column
	 * here also requires the same change in every executeXxx method.
	 */
	public List<DataMap> getDefinicaoColunas() {

		final List<DataMap> listaColunas = new ArrayList<>();

        // Each column is a separate DataMap. For varchar columns tamanhoColuna is the character
        // limit; validarTamanhoCampos applies the same limit of 20 to concurso.
        final DataMap concurso = new DataMap();
        concurso.put("nomeColuna", "concurso");
        concurso.put("tipoColuna", "varchar");
        concurso.put("tamanhoColuna", 20);
        listaColunas.add(concurso);


        final DataMap avaliacao = new DataMap();
        avaliacao.put("nomeColuna", "avaliacao");
        avaliacao.put("tipoColuna", "varchar");
        avaliacao.put("tamanhoColuna", 20);
        listaColunas.add(avaliacao);


        // For numeric columns tamanhoColuna is a digit count. For example, posicao allows 3
        // digits, which matches the toString().length() > 3 check in validarTamanhoCampos.
        final DataMap posicao = new DataMap();
        posicao.put("nomeColuna", "posicao");
        posicao.put("tipoColuna", "numeric");
        posicao.put("tamanhoColuna", 3);
        listaColunas.add(posicao);


        final DataMap maxopcoes = new DataMap();
        // Column names keep their mixed casing (maxOpcoes, CARACTERFALTA, PosIni_Candidato), so
        // any code that compares names must match this exact text.
        maxopcoes.put("nomeColuna", "maxOpcoes");
        maxopcoes.put("tipoColuna", "numeric");
        maxopcoes.put("tamanhoColuna", 3);
        listaColunas.add(maxopcoes);


        // T_SIMNAO is a one-character domain type. multiplaescolha is one of the fields
        // validarNull requires and one of those limited to length 1.
        final DataMap multiplaescolha = new DataMap();
        multiplaescolha.put("nomeColuna", "multiplaescolha");
        multiplaescolha.put("tipoColuna", "T_SIMNAO");
        multiplaescolha.put("tamanhoColuna", 1);
        listaColunas.add(multiplaescolha);


        final DataMap caracterfalta = new DataMap();
        caracterfalta.put("nomeColuna", "CARACTERFALTA");
        caracterfalta.put("tipoColuna", "char");
        caracterfalta.put("tamanhoColuna", 1);
        listaColunas.add(caracterfalta);


        final DataMap posini_candidato = new DataMap();
        posini_candidato.put("nomeColuna", "PosIni_Candidato");
        posini_candidato.put("tipoColuna", "T_NUMERO_PEQUENO");
        posini_candidato.put("tamanhoColuna", 3);
        listaColunas.add(posini_candidato);


        final DataMap etapa = new DataMap();
        etapa.put("nomeColuna", "ETAPA");
        etapa.put("tipoColuna", "T_CODIGO");
        etapa.put("tamanhoColuna", 20);
        listaColunas.add(etapa);


        // CHAVE holds up to 10 digits. Together with concurso and avaliacao it is the key the
        // reference query filters ly_avaliacao_gabarito by.
        final DataMap chave = new DataMap();
        chave.put("nomeColuna", "CHAVE");
        chave.put("tipoColuna", "T_NUMERO");
        chave.put("tamanhoColuna", 10);
        listaColunas.add(chave);


        final DataMap vrporquestao = new DataMap();
        vrporquestao.put("nomeColuna", "VrPorQuestao");
        vrporquestao.put("tipoColuna", "T_SIMNAO");
        vrporquestao.put("tamanhoColuna", 1);
        listaColunas.add(vrporquestao);


        // From here on the numeric columns declare size 5. In the procedure calls they are sent
        // and read as int values, unlike the short-based posicao, maxOpcoes and posini_candidato.
        final DataMap posini_gabarito = new DataMap();
        posini_gabarito.put("nomeColuna", "PosIni_Gabarito");
        posini_gabarito.put("tipoColuna", "numeric");
        posini_gabarito.put("tamanhoColuna", 5);
        listaColunas.add(posini_gabarito);


        final DataMap tam_gabarito = new DataMap();
        tam_gabarito.put("nomeColuna", "Tam_Gabarito");
        tam_gabarito.put("tipoColuna", "numeric");
        tam_gabarito.put("tamanhoColuna", 5);
        listaColunas.add(tam_gabarito);


        final DataMap posini_respostas = new DataMap();
        posini_respostas.put("nomeColuna", "PosIni_Respostas");
        posini_respostas.put("tipoColuna", "numeric");
        posini_respostas.put("tamanhoColuna", 5);
        listaColunas.add(posini_respostas);


        final DataMap tam_respostas = new DataMap();
        tam_respostas.put("nomeColuna", "Tam_Respostas");
        tam_respostas.put("tipoColuna", "numeric");
        tam_respostas.put("tamanhoColuna", 5);
        listaColunas.add(tam_respostas);


        final DataMap qtd_respostas = new DataMap();
        qtd_respostas.put("nomeColuna", "Qtd_Respostas");
        qtd_respostas.put("tipoColuna", "numeric");
        qtd_respostas.put("tamanhoColuna", 5);
        listaColunas.add(qtd_respostas);


        // Tipo_Respostas is a single char. It is the last column that validarTamanhoCampos checks,
        // with a limit of 1.
        final DataMap tipo_respostas = new DataMap();
        tipo_respostas.put("nomeColuna", "Tipo_Respostas");
        tipo_respostas.put("tipoColuna", "char");
        tipo_respostas.put("tamanhoColuna", 1);
        listaColunas.add(tipo_respostas);


        final DataMap posini_opcaocurso = new DataMap();
        posini_opcaocurso.put("nomeColuna", "PosIni_OpcaoCurso");
        posini_opcaocurso.put("tipoColuna", "numeric");
        posini_opcaocurso.put("tamanhoColuna", 5);
        listaColunas.add(posini_opcaocurso);


        final DataMap tam_opcaocurso = new DataMap();
        tam_opcaocurso.put("nomeColuna", "Tam_OpcaoCurso");
        tam_opcaocurso.put("tipoColuna", "numeric");
        tam_opcaocurso.put("tamanhoColuna", 5);
        listaColunas.add(tam_opcaocurso);


        final DataMap posini_etapa = new DataMap();
        posini_etapa.put("nomeColuna", "PosIni_Etapa");
        posini_etapa.put("tipoColuna", "numeric");
        posini_etapa.put("tamanhoColuna", 5);
        listaColunas.add(posini_etapa);


        final DataMap tam_etapa = new DataMap();
        tam_etapa.put("nomeColuna", "Tam_Etapa");
        tam_etapa.put("tipoColuna", "numeric");
        tam_etapa.put("tamanhoColuna", 5);
        listaColunas.add(tam_etapa);


        final DataMap posini_identificador = new DataMap();
        posini_identificador.put("nomeColuna", "PosIni_Identificador");
        posini_identificador.put("tipoColuna", "numeric");
        posini_identificador.put("tamanhoColuna", 5);
        listaColunas.add(posini_identificador);


        final DataMap tam_identificador = new DataMap();
        tam_identificador.put("nomeColuna", "Tam_Identificador");
        tam_identificador.put("tipoColuna", "numeric");
        tam_identificador.put("tamanhoColuna", 5);
        listaColunas.add(tam_identificador);



        // The list holds 22 definitions, in procedure-parameter order.
        return listaColunas;
    }

	/**
	 * Maps a message key to display text. A null chave throws NullPointerException at the first
	 * chave.equals. A key that matches none of the branches is returned unchanged.
	 */
	public String getErrorMessage(String chave) {

                // Every branch uses the same pattern. MensagemLyceum.get returns the key itself
                // when it has no text for it, so inequality means a configured message exists.
                // Equality falls back to the hard-coded Portuguese default.
                if (chave.equals("lyceum.ly_avaliacao_concurso.cadastro.campo.concurso.nao.informado")) {
                    // MensagemLyceum.get is called twice per hit, once to test and once to return.
                    // If its result can change between calls, the returned text may differ from
                    // the one tested.
                    if (!chave.equals(MensagemLyceum.get(chave))) {
                        return MensagemLyceum.get(chave);
                    } else {
                        return "Campo concurso não informado.";
                    }
                }

                if (chave.equals("lyceum.ly_avaliacao_concurso.cadastro.tamanho.campo.concurso.nao.permitido")) {
                    if (!chave.equals(MensagemLyceum.get(chave))) {
                        return MensagemLyceum.get(chave);
                    } else {
                        return "Tamanho do campo concurso não permitido.";
                    }
                }

                if (chave.equals("lyceum.ly_avaliacao_concurso.cadastro.campo.avaliacao.nao.informado")) {
                    if (!chave.equals(MensagemLyceum.get(chave))) {
                        return MensagemLyceum.get(chave);
                    } else {
                        return "Campo avaliacao não informado.";
                    }
                }

                if (chave.equals("lyceum.ly_avaliacao_concurso.cadastro.tamanho.campo.avaliacao.nao.permitido")) {
                    if (!chave.equals(MensagemLyceum.get(chave))) {
                        return MensagemLyceum.get(chave);
                    } else {
                        return "Tamanho do campo avaliacao não permitido.";
                    }
                }

                // The tamanho keys for numeric fields are raised by validarTamanhoCampos when the
                // decimal string of the value has too many characters, not when it exceeds a
                // range.
                if (chave.equals("lyceum.ly_avaliacao_concurso.cadastro.tamanho.campo.posicao.nao.permitido")) {
                    if (!chave.equals(MensagemLyceum.get(chave))) {
                        return MensagemLyceum.get(chave);
                    } else {
                        return "Tamanho do campo posicao não permitido.";
                    }
                }

                if (chave.equals("lyceum.ly_avaliacao_concurso.cadastro.tamanho.campo.maxopcoes.nao.permitido")) {
                    if (!chave.equals(MensagemLyceum.get(chave))) {
                        return MensagemLyceum.get(chave);
                    } else {
                        return "Tamanho do campo maxopcoes não permitido.";
                    }
                }

                if (chave.equals("lyceum.ly_avaliacao_concurso.cadastro.campo.multiplaescolha.nao.informado")) {
                    if (!chave.equals(MensagemLyceum.get(chave))) {
                        return MensagemLyceum.get(chave);
                    } else {
                        return "Campo multiplaescolha não informado.";
                    }
                }

                if (chave.equals("lyceum.ly_avaliacao_concurso.cadastro.tamanho.campo.multiplaescolha.nao.permitido")) {
                    if (!chave.equals(MensagemLyceum.get(chave))) {
                        return MensagemLyceum.get(chave);
                    } else {
                        return "Tamanho do campo multiplaescolha não permitido.";
                    }
                }

                if (chave.equals("lyceum.ly_avaliacao_concurso.cadastro.tamanho.campo.caracterfalta.nao.permitido")) {
                    if (!chave.equals(MensagemLyceum.get(chave))) {
                        return MensagemLyceum.get(chave);
                    } else {
                        return "Tamanho do campo caracterfalta não permitido.";
                    }
                }

                if (chave.equals("lyceum.ly_avaliacao_concurso.cadastro.tamanho.campo.posini_candidato.nao.permitido")) {
                    if (!chave.equals(MensagemLyceum.get(chave))) {
                        return MensagemLyceum.get(chave);
                    } else {
                        return "Tamanho do campo posini_candidato não permitido.";
                    }
                }

                if (chave.equals("lyceum.ly_avaliacao_concurso.cadastro.tamanho.campo.etapa.nao.permitido")) {
                    if (!chave.equals(MensagemLyceum.get(chave))) {
                        return MensagemLyceum.get(chave);
                    } else {
                        return "Tamanho do campo etapa não permitido.";
                    }
                }

                // Raised only when validarNull runs with validaIdentity true, which validarCampos
                // does for removal and alteration.
                if (chave.equals("lyceum.ly_avaliacao_concurso.cadastro.campo.chave.nao.informado")) {
                    if (!chave.equals(MensagemLyceum.get(chave))) {
                        return MensagemLyceum.get(chave);
                    } else {
                        return "Campo chave não informado.";
                    }
                }

                if (chave.equals("lyceum.ly_avaliacao_concurso.cadastro.tamanho.campo.chave.nao.permitido")) {
                    if (!chave.equals(MensagemLyceum.get(chave))) {
                        return MensagemLyceum.get(chave);
                    } else {
                        return "Tamanho do campo chave não permitido.";
                    }
                }

                if (chave.equals("lyceum.ly_avaliacao_concurso.cadastro.tamanho.campo.vrporquestao.nao.permitido")) {
                    if (!chave.equals(MensagemLyceum.get(chave))) {
                        return MensagemLyceum.get(chave);
                    } else {
                        return "Tamanho do campo vrporquestao não permitido.";
                    }
                }

                if (chave.equals("lyceum.ly_avaliacao_concurso.cadastro.tamanho.campo.posini_gabarito.nao.permitido")) {
                    if (!chave.equals(MensagemLyceum.get(chave))) {
                        return MensagemLyceum.get(chave);
                    } else {
                        return "Tamanho do campo posini_gabarito não permitido.";
                    }
                }

                if (chave.equals("lyceum.ly_avaliacao_concurso.cadastro.tamanho.campo.tam_gabarito.nao.permitido")) {
                    if (!chave.equals(MensagemLyceum.get(chave))) {
                        return MensagemLyceum.get(chave);
                    } else {
                        return "Tamanho do campo tam_gabarito não permitido.";
                    }
                }

                if (chave.equals("lyceum.ly_avaliacao_concurso.cadastro.tamanho.campo.posini_respostas.nao.permitido")) {
                    if (!chave.equals(MensagemLyceum.get(chave))) {
                        return MensagemLyceum.get(chave);
                    } else {
                        return "Tamanho do campo posini_respostas não permitido.";
                    }
                }

                if (chave.equals("lyceum.ly_avaliacao_concurso.cadastro.tamanho.campo.tam_respostas.nao.permitido")) {
                    if (!chave.equals(MensagemLyceum.get(chave))) {
                        return MensagemLyceum.get(chave);
                    } else {
                        return "Tamanho do campo tam_respostas não permitido.";
                    }
                }

                if (chave.equals("lyceum.ly_avaliacao_concurso.cadastro.tamanho.campo.qtd_respostas.nao.permitido")) {
                    if (!chave.equals(MensagemLyceum.get(chave))) {
                        return MensagemLyceum.get(chave);
                    } else {
                        return "Tamanho do campo qtd_respostas não permitido.";
                    }
                }

                if (chave.equals("lyceum.ly_avaliacao_concurso.cadastro.tamanho.campo.tipo_respostas.nao.permitido")) {
                    if (!chave.equals(MensagemLyceum.get(chave))) {
                        return MensagemLyceum.get(chave);
                    } else {
                        return "Tamanho do campo tipo_respostas não permitido.";
                    }
                }

                if (chave.equals("lyceum.ly_avaliacao_concurso.cadastro.tamanho.campo.posini_opcaocurso.nao.permitido")) {
                    if (!chave.equals(MensagemLyceum.get(chave))) {
                        return MensagemLyceum.get(chave);
                    } else {
                        return "Tamanho do campo posini_opcaocurso não permitido.";
                    }
                }

                if (chave.equals("lyceum.ly_avaliacao_concurso.cadastro.tamanho.campo.tam_opcaocurso.nao.permitido")) {
                    if (!chave.equals(MensagemLyceum.get(chave))) {
                        return MensagemLyceum.get(chave);
                    } else {
                        return "Tamanho do campo tam_opcaocurso não permitido.";
                    }
                }

                if (chave.equals("lyceum.ly_avaliacao_concurso.cadastro.tamanho.campo.posini_etapa.nao.permitido")) {
                    if (!chave.equals(MensagemLyceum.get(chave))) {
                        return MensagemLyceum.get(chave);
                    } else {
                        return "Tamanho do campo posini_etapa não permitido.";
                    }
                }

                if (chave.equals("lyceum.ly_avaliacao_concurso.cadastro.tamanho.campo.tam_etapa.nao.permitido")) {
                    if (!chave.equals(MensagemLyceum.get(chave))) {
                        return MensagemLyceum.get(chave);
                    } else {
                        return "Tamanho do campo tam_etapa não permitido.";
                    }
                }

                if (chave.equals("lyceum.ly_avaliacao_concurso.cadastro.tamanho.campo.posini_identificador.nao.permitido")) {
                    if (!chave.equals(MensagemLyceum.get(chave))) {
                        return MensagemLyceum.get(chave);
                    } else {
                        return "Tamanho do campo posini_identificador não permitido.";
                    }
                }

                if (chave.equals("lyceum.ly_avaliacao_concurso.cadastro.tamanho.campo.tam_identificador.nao.permitido")) {
                    if (!chave.equals(MensagemLyceum.get(chave))) {
                        return MensagemLyceum.get(chave);
                    } else {
                        return "Tamanho do campo tam_identificador não permitido.";
                    }
                }

               // Used by validarPrimaryKey for both removal and alteration when the key is missing
               // from the repository.
               if (chave.equals("lyceum.ly_avaliacao_concurso.cadastro.avaliacaoconcurso.nao.cadastrado")) {
                    if (!chave.equals(MensagemLyceum.get(chave))) {
                        return MensagemLyceum.get(chave);
                    } else {
                        return "AvaliacaoConcurso não cadastrado.";
                    }
                }

               if (chave.equals("lyceum.ly_avaliacao_concurso.cadastro.avaliacaoconcurso.ja.cadastrado")) {
                    if (!chave.equals(MensagemLyceum.get(chave))) {
                        return MensagemLyceum.get(chave);
                    } else {
                        return "AvaliacaoConcurso já cadastrado.";
                    }
                }

                // This key is not written literally at its use site.
                // validarReferenceFkLyAvaliaGabaritoConcurso assembles it from the lowercased
                // operation text, so the text must read exactly remocao for this branch to match.
                if (chave.equals("lyceum.ly_avaliacao_concurso.cadastro.remocao.nao.permitida.existe.avaliacaoconcurso.associado.a.avaliacaogabarito")) {
                    if (!chave.equals(MensagemLyceum.get(chave))) {
                        return MensagemLyceum.get(chave);
                    } else {
                        return "Remoção não permitida: existe AvaliacaoConcurso associado a AvaliacaoGabarito.";
                    }
                }

                // Same dynamic pattern as the removal key, with alteracao in place of remocao.
                if (chave.equals("lyceum.ly_avaliacao_concurso.cadastro.alteracao.nao.permitida.existe.avaliacaoconcurso.associado.a.avaliacaogabarito")) {
                    if (!chave.equals(MensagemLyceum.get(chave))) {
                        return MensagemLyceum.get(chave);
                    } else {
                        return "Alteração não permitida: existe AvaliacaoConcurso associado a AvaliacaoGabarito.";
                    }
                }


		// Fallthrough: with no matching branch, the key itself becomes the exception message, so a
		// misspelled key surfaces verbatim to the user.
		return chave;
	}

	/**
	 * Throws on the first required field that is empty, so the caller sees only one message even
	 * when several fields are missing. Only concurso, avaliacao, multiplaescolha and,
	 * conditionally, chave are required; all other columns may be null.
	 */
	protected void validarNull(Ly_avaliacao_concurso entidade, boolean validaIdentity) {

        // Validacoes.ehNullOuVazio treats both null and empty values as missing, so an empty
        // concurso fails here rather than in the size check.
        if (Validacoes.ehNullOuVazio(entidade.getConcurso())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_avaliacao_concurso.cadastro.campo.concurso.nao.informado"));
        }


        if (Validacoes.ehNullOuVazio(entidade.getAvaliacao())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_avaliacao_concurso.cadastro.campo.avaliacao.nao.informado"));
        }


        // The order of these checks fixes which message wins. An entity missing both concurso and
        // multiplaescolha reports concurso.
        if (Validacoes.ehNullOuVazio(entidade.getMultiplaescolha())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_avaliacao_concurso.cadastro.campo.multiplaescolha.nao.informado"));
        }


        // validaIdentity gates the chave requirement. Insertion passes false so a new row may
        // arrive without chave, while removal and alteration pass true and require it.
        if (Validacoes.ehNullOuVazio(entidade.getChave()) && validaIdentity) {
            throw new LyceumException(getErrorMessage("lyceum.ly_avaliacao_concurso.cadastro.campo.chave.nao.informado"));
        }

	}

	/**
	 * Checks maximum lengths only; null fields are skipped by the != null guard on each line. Like
	 * validarNull, it stops at the first violation.
	 */
	protected void validarTamanhoCampos(Ly_avaliacao_concurso entidade) {

        // String limits match tamanhoColuna. A concurso of 20 characters passes and one of 21
        // throws.
        if (entidade.getConcurso() != null && entidade.getConcurso().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_avaliacao_concurso.cadastro.tamanho.campo.concurso.nao.permitido"));
        }


        if (entidade.getAvaliacao() != null && entidade.getAvaliacao().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_avaliacao_concurso.cadastro.tamanho.campo.avaliacao.nao.permitido"));
        }


        // Numeric sizes are measured on the decimal text, so a minus sign counts. For example,
        // posicao 999 gives "999" (3) and passes, 1000 gives 4 and fails, and -99 gives 3 and
        // passes.
        if (entidade.getPosicao() != null && entidade.getPosicao().toString().length() > 3) {
            throw new LyceumException(getErrorMessage("lyceum.ly_avaliacao_concurso.cadastro.tamanho.campo.posicao.nao.permitido"));
        }


        if (entidade.getMaxopcoes() != null && entidade.getMaxopcoes().toString().length() > 3) {
            throw new LyceumException(getErrorMessage("lyceum.ly_avaliacao_concurso.cadastro.tamanho.campo.maxopcoes.nao.permitido"));
        }


        // One-character fields reject anything longer than 1. An empty string is not caught here;
        // for multiplaescolha, validarNull has already rejected it.
        if (entidade.getMultiplaescolha() != null && entidade.getMultiplaescolha().length() > 1) {
            throw new LyceumException(getErrorMessage("lyceum.ly_avaliacao_concurso.cadastro.tamanho.campo.multiplaescolha.nao.permitido"));
        }


        if (entidade.getCaracterfalta() != null && entidade.getCaracterfalta().length() > 1) {
            throw new LyceumException(getErrorMessage("lyceum.ly_avaliacao_concurso.cadastro.tamanho.campo.caracterfalta.nao.permitido"));
        }


        if (entidade.getPosini_candidato() != null && entidade.getPosini_candidato().toString().length() > 3) {
            throw new LyceumException(getErrorMessage("lyceum.ly_avaliacao_concurso.cadastro.tamanho.campo.posini_candidato.nao.permitido"));
        }


        if (entidade.getEtapa() != null && entidade.getEtapa().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_avaliacao_concurso.cadastro.tamanho.campo.etapa.nao.permitido"));
        }


        // chave allows 10 characters of text. 9999999999 passes, 10000000000 fails, and a negative
        // value loses one digit to the sign.
        if (entidade.getChave() != null && entidade.getChave().toString().length() > 10) {
            throw new LyceumException(getErrorMessage("lyceum.ly_avaliacao_concurso.cadastro.tamanho.campo.chave.nao.permitido"));
        }


        if (entidade.getVrporquestao() != null && entidade.getVrporquestao().length() > 1) {
            throw new LyceumException(getErrorMessage("lyceum.ly_avaliacao_concurso.cadastro.tamanho.campo.vrporquestao.nao.permitido"));
        }


        // tipo_respostas is the last field checked here.
        if (entidade.getTipo_respostas() != null && entidade.getTipo_respostas().length() > 1) {
            throw new LyceumException(getErrorMessage("lyceum.ly_avaliacao_concurso.cadastro.tamanho.campo.tipo_respostas.nao.permitido"));
        }

	}

	/**
	 * Chooses which entity to check per operation: the new one on insert, the old one on removal,
	 * and both on alteration. Any other OperacaoDAO value passes through with no checks.
	 */
	@Override
	protected void validarCampos(Ly_avaliacao_concurso entidadeVelha,
			Ly_avaliacao_concurso entidadeNova, OperacaoDAO operacao) {

		// On insertion entidadeVelha is never touched, so it may be null. chave is not required
		// because validaIdentity is false.
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);

		} else if (operacao == OperacaoDAO.REMOCAO) {
			// Removal validates only the entity being deleted, so entidadeNova may be null here.
			// chave is required.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);

		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// The new entity is checked before the old one. When both are invalid, the exception
			// names the new entity's problem.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);

			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);

		}

	}

	/**
	 * Confirms the key exists in the repository before removal or alteration. Insertion is not
	 * checked here.
	 */
	@Override
	protected void validarPrimaryKey(Ly_avaliacao_concurso entidadeVelha,
			Ly_avaliacao_concurso entidadeNova, OperacaoDAO operacao) {


		if (operacao == OperacaoDAO.REMOCAO) {
            // A null PK fails as not registered without querying. The || short-circuits, so
            // existePK is called only with a non-null key.
            if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_avaliacao_concurso.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_avaliacao_concurso.cadastro.avaliacaoconcurso.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO ) {
            // On alteration a null PK on the new entity skips the check entirely. Only a non-null
            // key that the repository cannot find throws.
            if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_avaliacao_concurso.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_avaliacao_concurso.cadastro.avaliacaoconcurso.nao.cadastrado"));
            }
        }



	}


    /**
     * Blocks deletion while ly_avaliacao_gabarito rows point at this concurso, avaliacao and
     * CHAVE. Other operations return without querying.
     */
    protected void validarReferenceFkLyAvaliaGabaritoConcurso(Ly_avaliacao_concurso entidadeVelha, Ly_avaliacao_concurso entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            // Named parameters are filled from the map below by existeRegistroSql. SELECT DISTINCT
            // 1 only needs to tell whether at least one row exists.
            String query = " SELECT DISTINCT 1 FROM ly_avaliacao_gabarito WHERE  ly_avaliacao_gabarito.avaliacao = :avaliacao  AND  ly_avaliacao_gabarito.concurso = :concurso  AND  ly_avaliacao_gabarito.CHAVE = :chave ";

            Map<String, Object> params = new HashMap<>();

            // Values come from entidadeVelha, the row being deleted. A null chave would bind null,
            // which is why validarNull requires chave for removal.
            params.put("avaliacao", entidadeVelha.getAvaliacao());

            params.put("concurso", entidadeVelha.getConcurso());

            params.put("chave", entidadeVelha.getChave());

            // A match means the delete would leave dependent gabarito rows, so it throws instead.
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                // The key is built from the operation text. For example, text "REMOCAO" becomes
                // lyceum.ly_avaliacao_concurso.cadastro.remocao.nao.permitida.existe.avaliacaoconcurso.associado.a.avaliacaogabarito,
                // which getErrorMessage matches. Any other text falls through and returns the raw
                // key.
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_avaliacao_concurso.cadastro.").
                        append(operacao.toString().toLowerCase())
                        .append(".nao.permitida.existe.avaliacaoconcurso.associado.a.avaliacaogabarito").toString()));


            }


        }
    }

	/**
	 * The only reference check for this table is the ly_avaliacao_gabarito dependency, so this
	 * delegates to that method.
	 */
	@Override
	protected void validarReferencias(Ly_avaliacao_concurso entidadeVelha,
			Ly_avaliacao_concurso entidadeNova, OperacaoDAO operacao) {
		validarReferenceFkLyAvaliaGabaritoConcurso(entidadeVelha, entidadeNova, operacao);
	}


	/**
	 * Calls a_APrI_ly_avaliacao_concurso with every column as an in/out parameter, then copies all
	 * returned values onto entidade in place. The procedure can therefore change what the caller
	 * holds. It returns the error slot's text.
	 */
	@Override
	protected String executePrI(Ly_avaliacao_concurso entidade) {

		// When existeEP returns false for this name, the method returns null without getting a
		// connection or preparing a statement.
		if(!existeEP("a_APrI_ly_avaliacao_concurso")){
			return null;
		}

		// The connection comes from the repository and is not closed here. try-with-resources
		// closes only the CallableStatement.
		final Connection conn = getRepositorio().getConnection();
		String erro = "";

		// 23 placeholders: slot 1 for the error text and slots 2 to 23 for the 22 columns in
		// getDefinicaoColunas order.
		try (final CallableStatement stmt = conn.prepareCall("{call a_APrI_ly_avaliacao_concurso(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {


			stmt.setString(1, null);


        stmt.setString(2, entidade.getConcurso());


        stmt.setString(3, entidade.getAvaliacao());


        // Nullable numerics are sent as BigDecimal built from the short value, or SQL null. For
        // example, posicao 12 goes as NUMERIC 12 and a null posicao as null.
        stmt.setBigDecimal(4, entidade.getPosicao() != null ?new BigDecimal(entidade.getPosicao().shortValue()) : null);


        stmt.setBigDecimal(5, entidade.getMaxopcoes() != null ?new BigDecimal(entidade.getMaxopcoes().shortValue()) : null);


        stmt.setString(6, entidade.getMultiplaescolha());


        stmt.setString(7, entidade.getCaracterfalta());


        stmt.setBigDecimal(8, entidade.getPosini_candidato() != null ?new BigDecimal(entidade.getPosini_candidato().shortValue()) : null);


        stmt.setString(9, entidade.getEtapa());


        // CHAVE is sent through longValue, the only column in the long range, matching getLong
        // when it is read back.
        stmt.setBigDecimal(10, entidade.getChave() != null ?new BigDecimal(entidade.getChave().longValue()) : null);


        stmt.setString(11, entidade.getVrporquestao());


        // The size-5 numeric columns go through intValue.
        stmt.setBigDecimal(12, entidade.getPosini_gabarito() != null ?new BigDecimal(entidade.getPosini_gabarito().intValue()) : null);


        stmt.setBigDecimal(13, entidade.getTam_gabarito() != null ?new BigDecimal(entidade.getTam_gabarito().intValue()) : null);


        stmt.setBigDecimal(14, entidade.getPosini_respostas() != null ?new BigDecimal(entidade.getPosini_respostas().intValue()) : null);


        stmt.setBigDecimal(15, entidade.getTam_respostas() != null ?new BigDecimal(entidade.getTam_respostas().intValue()) : null);


        stmt.setBigDecimal(16, entidade.getQtd_respostas() != null ?new BigDecimal(entidade.getQtd_respostas().intValue()) : null);


        stmt.setString(17, entidade.getTipo_respostas());


        stmt.setBigDecimal(18, entidade.getPosini_opcaocurso() != null ?new BigDecimal(entidade.getPosini_opcaocurso().intValue()) : null);


        stmt.setBigDecimal(19, entidade.getTam_opcaocurso() != null ?new BigDecimal(entidade.getTam_opcaocurso().intValue()) : null);


        stmt.setBigDecimal(20, entidade.getPosini_etapa() != null ?new BigDecimal(entidade.getPosini_etapa().intValue()) : null);


        stmt.setBigDecimal(21, entidade.getTam_etapa() != null ?new BigDecimal(entidade.getTam_etapa().intValue()) : null);


        stmt.setBigDecimal(22, entidade.getPosini_identificador() != null ?new BigDecimal(entidade.getPosini_identificador().intValue()) : null);


        stmt.setBigDecimal(23, entidade.getTam_identificador() != null ?new BigDecimal(entidade.getTam_identificador().intValue()) : null);






			// Every slot is registered as output with a JDBC type matching its column: VARCHAR for
			// varchar and T_CODIGO, NUMERIC for numeric types, and CHAR for char and T_SIMNAO.
			// Output must be registered before execute for the getters below to work.
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.registerOutParameter(2, Types.VARCHAR);

			stmt.registerOutParameter(3, Types.VARCHAR);

			stmt.registerOutParameter(4, Types.NUMERIC);

			stmt.registerOutParameter(5, Types.NUMERIC);

			stmt.registerOutParameter(6, Types.CHAR);

			stmt.registerOutParameter(7, Types.CHAR);

			stmt.registerOutParameter(8, Types.NUMERIC);

			stmt.registerOutParameter(9, Types.VARCHAR);

			stmt.registerOutParameter(10, Types.NUMERIC);

			stmt.registerOutParameter(11, Types.CHAR);

			stmt.registerOutParameter(12, Types.NUMERIC);

			stmt.registerOutParameter(13, Types.NUMERIC);

			stmt.registerOutParameter(14, Types.NUMERIC);

			stmt.registerOutParameter(15, Types.NUMERIC);

			stmt.registerOutParameter(16, Types.NUMERIC);

			stmt.registerOutParameter(17, Types.CHAR);

			stmt.registerOutParameter(18, Types.NUMERIC);

			stmt.registerOutParameter(19, Types.NUMERIC);

			stmt.registerOutParameter(20, Types.NUMERIC);

			stmt.registerOutParameter(21, Types.NUMERIC);

			stmt.registerOutParameter(22, Types.NUMERIC);

			stmt.registerOutParameter(23, Types.NUMERIC);


			// Runs the procedure. A failure raises SQLException, handled by the catch block, so no
			// values are copied back in that case.
			stmt.execute();

			// erro may be null if the procedure leaves slot 1 unset. The caller receives it
			// unchanged.
			erro = stmt.getString(1);
			// String fields are copied back as returned, including null, so the procedure can
			// clear a value as well as change it.
			entidade.setConcurso(stmt.getString(2));


			entidade.setAvaliacao(stmt.getString(3));


			// The numeric fields are checked with getObject first, so a field that comes back NULL
			// stays null.
			entidade.setPosicao(stmt.getObject(4) == null ? null : stmt.getShort(4));


			entidade.setMaxopcoes(stmt.getObject(5) == null ? null : stmt.getShort(5));


			entidade.setMultiplaescolha(stmt.getString(6));


			entidade.setCaracterfalta(stmt.getString(7));


			entidade.setPosini_candidato(stmt.getObject(8) == null ? null : stmt.getShort(8));


			entidade.setEtapa(stmt.getString(9));


			// A null CHAVE or other numeric field coming out of the procedure keeps null.
			entidade.setChave(stmt.getObject(10) == null ? null : stmt.getLong(10));


			entidade.setVrporquestao(stmt.getString(11));


			// int columns follow the same getObject-first pattern as the short ones.
			entidade.setPosini_gabarito(stmt.getObject(12) == null ? null : stmt.getInt(12));


			entidade.setTam_gabarito(stmt.getObject(13) == null ? null : stmt.getInt(13));


			entidade.setPosini_respostas(stmt.getObject(14) == null ? null : stmt.getInt(14));


			entidade.setTam_respostas(stmt.getObject(15) == null ? null : stmt.getInt(15));


			entidade.setQtd_respostas(stmt.getObject(16) == null ? null : stmt.getInt(16));


			entidade.setTipo_respostas(stmt.getString(17));


			entidade.setPosini_opcaocurso(stmt.getObject(18) == null ? null : stmt.getInt(18));


			entidade.setTam_opcaocurso(stmt.getObject(19) == null ? null : stmt.getInt(19));


			entidade.setPosini_etapa(stmt.getObject(20) == null ? null : stmt.getInt(20));


			entidade.setTam_etapa(stmt.getObject(21) == null ? null : stmt.getInt(21));


			entidade.setPosini_identificador(stmt.getObject(22) == null ? null : stmt.getInt(22));


			entidade.setTam_identificador(stmt.getObject(23) == null ? null : stmt.getInt(23));


		} catch (final SQLException e) {
			// Both branches wrap only e.getMessage() in a TechneApplicationException, so an error
			// code above 50000 is treated the same as any other.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {

				throw new TechneApplicationException(e.getMessage());
			}

		}

		// Reached only after a successful execute. It returns the procedure's error text, or null
		// if the procedure left slot 1 null.
		return erro;
	}

	/**
	 * Calls a_APoI_ly_avaliacao_concurso with the same 23-slot layout as executePrI. It reads back
	 * only the error slot, so the entity is left as passed.
	 */
	@Override
	protected String executePoI(Ly_avaliacao_concurso entidade) {

		// Absent procedure: null is returned and nothing is sent.
		if(!existeEP("a_APoI_ly_avaliacao_concurso")){
			return null;
		}

		final Connection conn = getRepositorio().getConnection();
		String erro = "";

		// The placeholder order must stay identical to executePrI, because both map slots 2 to 23
		// to columns in getDefinicaoColunas order.
		try (final CallableStatement stmt = conn.prepareCall("{call a_APoI_ly_avaliacao_concurso(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {


			stmt.setString(1, null);


        stmt.setString(2, entidade.getConcurso());


        stmt.setString(3, entidade.getAvaliacao());


        stmt.setBigDecimal(4, entidade.getPosicao() != null ?new BigDecimal(entidade.getPosicao().shortValue()) : null);


        stmt.setBigDecimal(5, entidade.getMaxopcoes() != null ?new BigDecimal(entidade.getMaxopcoes().shortValue()) : null);


        stmt.setString(6, entidade.getMultiplaescolha());


        stmt.setString(7, entidade.getCaracterfalta());


        stmt.setBigDecimal(8, entidade.getPosini_candidato() != null ?new BigDecimal(entidade.getPosini_candidato().shortValue()) : null);


        stmt.setString(9, entidade.getEtapa());


        stmt.setBigDecimal(10, entidade.getChave() != null ?new BigDecimal(entidade.getChave().longValue()) : null);


        stmt.setString(11, entidade.getVrporquestao());


        stmt.setBigDecimal(12, entidade.getPosini_gabarito() != null ?new BigDecimal(entidade.getPosini_gabarito().intValue()) : null);


        stmt.setBigDecimal(13, entidade.getTam_gabarito() != null ?new BigDecimal(entidade.getTam_gabarito().intValue()) : null);


        stmt.setBigDecimal(14, entidade.getPosini_respostas() != null ?new BigDecimal(entidade.getPosini_respostas().intValue()) : null);


        stmt.setBigDecimal(15, entidade.getTam_respostas() != null ?new BigDecimal(entidade.getTam_respostas().intValue()) : null);


        stmt.setBigDecimal(16, entidade.getQtd_respostas() != null ?new BigDecimal(entidade.getQtd_respostas().intValue()) : null);


        stmt.setString(17, entidade.getTipo_respostas());


        stmt.setBigDecimal(18, entidade.getPosini_opcaocurso() != null ?new BigDecimal(entidade.getPosini_opcaocurso().intValue()) : null);


        stmt.setBigDecimal(19, entidade.getTam_opcaocurso() != null ?new BigDecimal(entidade.getTam_opcaocurso().intValue()) : null);


        stmt.setBigDecimal(20, entidade.getPosini_etapa() != null ?new BigDecimal(entidade.getPosini_etapa().intValue()) : null);


        stmt.setBigDecimal(21, entidade.getTam_etapa() != null ?new BigDecimal(entidade.getTam_etapa().intValue()) : null);


        stmt.setBigDecimal(22, entidade.getPosini_identificador() != null ?new BigDecimal(entidade.getPosini_identificador().intValue()) : null);


        stmt.setBigDecimal(23, entidade.getTam_identificador() != null ?new BigDecimal(entidade.getTam_identificador().intValue()) : null);






			// Only slot 1 is registered as output. Slots 2 to 23 are input only, so the procedure
			// cannot alter entidade through them.
			stmt.registerOutParameter(1, Types.VARCHAR);


			stmt.execute();

			// The error text is the only result. entidade keeps the values it had before the call.
			erro = stmt.getString(1);

		} catch (final SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {

				throw new TechneApplicationException(e.getMessage());
			}

		}

		return erro;
	}

	/**
	 * Calls a_APrU_ly_avaliacao_concurso with the old row and the new row. It copies the
	 * procedure's output only into entidadeNova and leaves entidadeVelha untouched.
	 */
	@Override
	protected String executePrU(Ly_avaliacao_concurso entidadeNova,
			Ly_avaliacao_concurso entidadeVelha) {

		// No procedure under this name means null is returned and entidadeNova is left as passed.
		if(!existeEP("a_APrU_ly_avaliacao_concurso")){
			return null;
		}

		final Connection conn = getRepositorio().getConnection();
		String erro = "";

		// 45 placeholders: slot 1 for error text, slots 2 to 23 for the old row, and slots 24 to
		// 45 for the new row, each block in getDefinicaoColunas order.
		try (final CallableStatement stmt = conn.prepareCall("{call a_APrU_ly_avaliacao_concurso(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {


			stmt.setString(1, null);


        // The old values fill slots 2 to 23 with the same conversions as on insert: short for
        // posicao, maxopcoes and posini_candidato, long for chave, and int for the rest.
        stmt.setString(2, entidadeVelha.getConcurso());


        stmt.setString(3, entidadeVelha.getAvaliacao());


        stmt.setBigDecimal(4, entidadeVelha.getPosicao() != null ?new BigDecimal(entidadeVelha.getPosicao().shortValue()) : null);


        stmt.setBigDecimal(5, entidadeVelha.getMaxopcoes() != null ?new BigDecimal(entidadeVelha.getMaxopcoes().shortValue()) : null);


        stmt.setString(6, entidadeVelha.getMultiplaescolha());


        stmt.setString(7, entidadeVelha.getCaracterfalta());


        stmt.setBigDecimal(8, entidadeVelha.getPosini_candidato() != null ?new BigDecimal(entidadeVelha.getPosini_candidato().shortValue()) : null);


        stmt.setString(9, entidadeVelha.getEtapa());


        stmt.setBigDecimal(10, entidadeVelha.getChave() != null ?new BigDecimal(entidadeVelha.getChave().longValue()) : null);


        stmt.setString(11, entidadeVelha.getVrporquestao());


        stmt.setBigDecimal(12, entidadeVelha.getPosini_gabarito() != null ?new BigDecimal(entidadeVelha.getPosini_gabarito().intValue()) : null);


        stmt.setBigDecimal(13, entidadeVelha.getTam_gabarito() != null ?new BigDecimal(entidadeVelha.getTam_gabarito().intValue()) : null);


        stmt.setBigDecimal(14, entidadeVelha.getPosini_respostas() != null ?new BigDecimal(entidadeVelha.getPosini_respostas().intValue()) : null);


        stmt.setBigDecimal(15, entidadeVelha.getTam_respostas() != null ?new BigDecimal(entidadeVelha.getTam_respostas().intValue()) : null);


        stmt.setBigDecimal(16, entidadeVelha.getQtd_respostas() != null ?new BigDecimal(entidadeVelha.getQtd_respostas().intValue()) : null);


        stmt.setString(17, entidadeVelha.getTipo_respostas());


        stmt.setBigDecimal(18, entidadeVelha.getPosini_opcaocurso() != null ?new BigDecimal(entidadeVelha.getPosini_opcaocurso().intValue()) : null);


        stmt.setBigDecimal(19, entidadeVelha.getTam_opcaocurso() != null ?new BigDecimal(entidadeVelha.getTam_opcaocurso().intValue()) : null);


        stmt.setBigDecimal(20, entidadeVelha.getPosini_etapa() != null ?new BigDecimal(entidadeVelha.getPosini_etapa().intValue()) : null);


        stmt.setBigDecimal(21, entidadeVelha.getTam_etapa() != null ?new BigDecimal(entidadeVelha.getTam_etapa().intValue()) : null);


        stmt.setBigDecimal(22, entidadeVelha.getPosini_identificador() != null ?new BigDecimal(entidadeVelha.getPosini_identificador().intValue()) : null);


        stmt.setBigDecimal(23, entidadeVelha.getTam_identificador() != null ?new BigDecimal(entidadeVelha.getTam_identificador().intValue()) : null);


        // The new values fill slots 24 to 45. Slot n+22 carries the same column as slot n.
        stmt.setString(24, entidadeNova.getConcurso());


        stmt.setString(25, entidadeNova.getAvaliacao());


        stmt.setBigDecimal(26, entidadeNova.getPosicao() != null ?new BigDecimal(entidadeNova.getPosicao().shortValue()) : null);


        stmt.setBigDecimal(27, entidadeNova.getMaxopcoes() != null ?new BigDecimal(entidadeNova.getMaxopcoes().shortValue()) : null);


        stmt.setString(28, entidadeNova.getMultiplaescolha());


        stmt.setString(29, entidadeNova.getCaracterfalta());


        stmt.setBigDecimal(30, entidadeNova.getPosini_candidato() != null ?new BigDecimal(entidadeNova.getPosini_candidato().shortValue()) : null);


        stmt.setString(31, entidadeNova.getEtapa());


        stmt.setBigDecimal(32, entidadeNova.getChave() != null ?new BigDecimal(entidadeNova.getChave().longValue()) : null);


        stmt.setString(33, entidadeNova.getVrporquestao());


        stmt.setBigDecimal(34, entidadeNova.getPosini_gabarito() != null ?new BigDecimal(entidadeNova.getPosini_gabarito().intValue()) : null);


        stmt.setBigDecimal(35, entidadeNova.getTam_gabarito() != null ?new BigDecimal(entidadeNova.getTam_gabarito().intValue()) : null);


        stmt.setBigDecimal(36, entidadeNova.getPosini_respostas() != null ?new BigDecimal(entidadeNova.getPosini_respostas().intValue()) : null);


        stmt.setBigDecimal(37, entidadeNova.getTam_respostas() != null ?new BigDecimal(entidadeNova.getTam_respostas().intValue()) : null);


        stmt.setBigDecimal(38, entidadeNova.getQtd_respostas() != null ?new BigDecimal(entidadeNova.getQtd_respostas().intValue()) : null);


        stmt.setString(39, entidadeNova.getTipo_respostas());


        stmt.setBigDecimal(40, entidadeNova.getPosini_opcaocurso() != null ?new BigDecimal(entidadeNova.getPosini_opcaocurso().intValue()) : null);


        stmt.setBigDecimal(41, entidadeNova.getTam_opcaocurso() != null ?new BigDecimal(entidadeNova.getTam_opcaocurso().intValue()) : null);


        stmt.setBigDecimal(42, entidadeNova.getPosini_etapa() != null ?new BigDecimal(entidadeNova.getPosini_etapa().intValue()) : null);


        stmt.setBigDecimal(43, entidadeNova.getTam_etapa() != null ?new BigDecimal(entidadeNova.getTam_etapa().intValue()) : null);


        stmt.setBigDecimal(44, entidadeNova.getPosini_identificador() != null ?new BigDecimal(entidadeNova.getPosini_identificador().intValue()) : null);


        stmt.setBigDecimal(45, entidadeNova.getTam_identificador() != null ?new BigDecimal(entidadeNova.getTam_identificador().intValue()) : null);






			// Only slot 1 and the new-row slots 24 to 45 are registered as output. The old-row
			// slots stay input only, so the procedure can rewrite the new values but not the old
			// ones.
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.registerOutParameter(24, Types.VARCHAR);

			stmt.registerOutParameter(25, Types.VARCHAR);

			stmt.registerOutParameter(26, Types.NUMERIC);

			stmt.registerOutParameter(27, Types.NUMERIC);

			stmt.registerOutParameter(28, Types.CHAR);

			stmt.registerOutParameter(29, Types.CHAR);

			stmt.registerOutParameter(30, Types.NUMERIC);

			stmt.registerOutParameter(31, Types.VARCHAR);

			stmt.registerOutParameter(32, Types.NUMERIC);

			stmt.registerOutParameter(33, Types.CHAR);

			stmt.registerOutParameter(34, Types.NUMERIC);

			stmt.registerOutParameter(35, Types.NUMERIC);

			stmt.registerOutParameter(36, Types.NUMERIC);

			stmt.registerOutParameter(37, Types.NUMERIC);

			stmt.registerOutParameter(38, Types.NUMERIC);

			stmt.registerOutParameter(39, Types.CHAR);

			stmt.registerOutParameter(40, Types.NUMERIC);

			stmt.registerOutParameter(41, Types.NUMERIC);

			stmt.registerOutParameter(42, Types.NUMERIC);

			stmt.registerOutParameter(43, Types.NUMERIC);

			stmt.registerOutParameter(44, Types.NUMERIC);

			stmt.registerOutParameter(45, Types.NUMERIC);


			// On SQLException nothing below runs, so entidadeNova stays as it was before the call.
			stmt.execute();

			// erro is read before the column values, from slot 1, the same as in every other call
			// here.
			erro = stmt.getString(1);
			// The numeric fields read back here keep a NULL as null. Because validarCampos requires
			// chave on update, only a procedure that clears it leaves CHAVE as 0.
			entidadeNova.setConcurso(stmt.getString(24));


			entidadeNova.setAvaliacao(stmt.getString(25));


			// short columns keep SQL NULL as null through the getObject check before getShort.
			entidadeNova.setPosicao(stmt.getObject(26) == null ? null : stmt.getShort(26));


			entidadeNova.setMaxopcoes(stmt.getObject(27) == null ? null : stmt.getShort(27));


			entidadeNova.setMultiplaescolha(stmt.getString(28));


			entidadeNova.setCaracterfalta(stmt.getString(29));


			entidadeNova.setPosini_candidato(stmt.getObject(30) == null ? null : stmt.getShort(30));


			entidadeNova.setEtapa(stmt.getString(31));


			entidadeNova.setChave(stmt.getLong(32));


			entidadeNova.setVrporquestao(stmt.getString(33));


			// int columns use the same null-preserving pattern for slots 34 to 45.
			entidadeNova.setPosini_gabarito(stmt.getObject(34) == null ? null : stmt.getInt(34));


			entidadeNova.setTam_gabarito(stmt.getObject(35) == null ? null : stmt.getInt(35));


			entidadeNova.setPosini_respostas(stmt.getObject(36) == null ? null : stmt.getInt(36));


			entidadeNova.setTam_respostas(stmt.getObject(37) == null ? null : stmt.getInt(37));


			entidadeNova.setQtd_respostas(stmt.getObject(38) == null ? null : stmt.getInt(38));


			entidadeNova.setTipo_respostas(stmt.getString(39));


			entidadeNova.setPosini_opcaocurso(stmt.getObject(40) == null ? null : stmt.getInt(40));


			entidadeNova.setTam_opcaocurso(stmt.getObject(41) == null ? null : stmt.getInt(41));


			entidadeNova.setPosini_etapa(stmt.getObject(42) == null ? null : stmt.getInt(42));


			entidadeNova.setTam_etapa(stmt.getObject(43) == null ? null : stmt.getInt(43));


			entidadeNova.setPosini_identificador(stmt.getObject(44) == null ? null : stmt.getInt(44));


			entidadeNova.setTam_identificador(stmt.getObject(45) == null ? null : stmt.getInt(45));


		} catch (final SQLException e) {
			// Same handling as the other calls: only the message text is kept, whatever the error
			// code.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {

				throw new TechneApplicationException(e.getMessage());
			}

		}

		// Returns the procedure's slot-1 text, which may be null.
		return erro;
	}

	/**
	 * Calls a_APoU_ly_avaliacao_concurso with the same 45-slot layout as executePrU. It reads back
	 * only the error slot, so neither entity changes.
	 */
	@Override
	protected String executePoU(Ly_avaliacao_concurso entidadeNova,
			Ly_avaliacao_concurso entidadeVelha) {

		// Returns null without a database call when existeEP returns false.
		if(!existeEP("a_APoU_ly_avaliacao_concurso")){
			return null;
		}

		final Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (final CallableStatement stmt = conn.prepareCall("{call a_APoU_ly_avaliacao_concurso(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {


			stmt.setString(1, null);


        // Slots 2 to 23 carry entidadeVelha, using the same conversions as executePrU.
        stmt.setString(2, entidadeVelha.getConcurso());


        stmt.setString(3, entidadeVelha.getAvaliacao());


        stmt.setBigDecimal(4, entidadeVelha.getPosicao() != null ?new BigDecimal(entidadeVelha.getPosicao().shortValue()) : null);


        stmt.setBigDecimal(5, entidadeVelha.getMaxopcoes() != null ?new BigDecimal(entidadeVelha.getMaxopcoes().shortValue()) : null);


        stmt.setString(6, entidadeVelha.getMultiplaescolha());


        stmt.setString(7, entidadeVelha.getCaracterfalta());


        stmt.setBigDecimal(8, entidadeVelha.getPosini_candidato() != null ?new BigDecimal(entidadeVelha.getPosini_candidato().shortValue()) : null);


        stmt.setString(9, entidadeVelha.getEtapa());


        stmt.setBigDecimal(10, entidadeVelha.getChave() != null ?new BigDecimal(entidadeVelha.getChave().longValue()) : null);


        stmt.setString(11, entidadeVelha.getVrporquestao());


        stmt.setBigDecimal(12, entidadeVelha.getPosini_gabarito() != null ?new BigDecimal(entidadeVelha.getPosini_gabarito().intValue()) : null);


        stmt.setBigDecimal(13, entidadeVelha.getTam_gabarito() != null ?new BigDecimal(entidadeVelha.getTam_gabarito().intValue()) : null);


        stmt.setBigDecimal(14, entidadeVelha.getPosini_respostas() != null ?new BigDecimal(entidadeVelha.getPosini_respostas().intValue()) : null);


        stmt.setBigDecimal(15, entidadeVelha.getTam_respostas() != null ?new BigDecimal(entidadeVelha.getTam_respostas().intValue()) : null);


        stmt.setBigDecimal(16, entidadeVelha.getQtd_respostas() != null ?new BigDecimal(entidadeVelha.getQtd_respostas().intValue()) : null);


        stmt.setString(17, entidadeVelha.getTipo_respostas());


        stmt.setBigDecimal(18, entidadeVelha.getPosini_opcaocurso() != null ?new BigDecimal(entidadeVelha.getPosini_opcaocurso().intValue()) : null);


        stmt.setBigDecimal(19, entidadeVelha.getTam_opcaocurso() != null ?new BigDecimal(entidadeVelha.getTam_opcaocurso().intValue()) : null);


        stmt.setBigDecimal(20, entidadeVelha.getPosini_etapa() != null ?new BigDecimal(entidadeVelha.getPosini_etapa().intValue()) : null);


        stmt.setBigDecimal(21, entidadeVelha.getTam_etapa() != null ?new BigDecimal(entidadeVelha.getTam_etapa().intValue()) : null);


        stmt.setBigDecimal(22, entidadeVelha.getPosini_identificador() != null ?new BigDecimal(entidadeVelha.getPosini_identificador().intValue()) : null);


        stmt.setBigDecimal(23, entidadeVelha.getTam_identificador() != null ?new BigDecimal(entidadeVelha.getTam_identificador().intValue()) : null);


        // Slots 24 to 45 carry entidadeNova. The order must match slots 2 to 23 column for column.
        stmt.setString(24, entidadeNova.getConcurso());


        stmt.setString(25, entidadeNova.getAvaliacao());


        stmt.setBigDecimal(26, entidadeNova.getPosicao() != null ?new BigDecimal(entidadeNova.getPosicao().shortValue()) : null);


        stmt.setBigDecimal(27, entidadeNova.getMaxopcoes() != null ?new BigDecimal(entidadeNova.getMaxopcoes().shortValue()) : null);


        stmt.setString(28, entidadeNova.getMultiplaescolha());


        stmt.setString(29, entidadeNova.getCaracterfalta());


        stmt.setBigDecimal(30, entidadeNova.getPosini_candidato() != null ?new BigDecimal(entidadeNova.getPosini_candidato().shortValue()) : null);


        stmt.setString(31, entidadeNova.getEtapa());


        stmt.setBigDecimal(32, entidadeNova.getChave() != null ?new BigDecimal(entidadeNova.getChave().longValue()) : null);


        stmt.setString(33, entidadeNova.getVrporquestao());


        stmt.setBigDecimal(34, entidadeNova.getPosini_gabarito() != null ?new BigDecimal(entidadeNova.getPosini_gabarito().intValue()) : null);


        stmt.setBigDecimal(35, entidadeNova.getTam_gabarito() != null ?new BigDecimal(entidadeNova.getTam_gabarito().intValue()) : null);


        stmt.setBigDecimal(36, entidadeNova.getPosini_respostas() != null ?new BigDecimal(entidadeNova.getPosini_respostas().intValue()) : null);


        stmt.setBigDecimal(37, entidadeNova.getTam_respostas() != null ?new BigDecimal(entidadeNova.getTam_respostas().intValue()) : null);


        stmt.setBigDecimal(38, entidadeNova.getQtd_respostas() != null ?new BigDecimal(entidadeNova.getQtd_respostas().intValue()) : null);


        stmt.setString(39, entidadeNova.getTipo_respostas());


        stmt.setBigDecimal(40, entidadeNova.getPosini_opcaocurso() != null ?new BigDecimal(entidadeNova.getPosini_opcaocurso().intValue()) : null);


        stmt.setBigDecimal(41, entidadeNova.getTam_opcaocurso() != null ?new BigDecimal(entidadeNova.getTam_opcaocurso().intValue()) : null);


        stmt.setBigDecimal(42, entidadeNova.getPosini_etapa() != null ?new BigDecimal(entidadeNova.getPosini_etapa().intValue()) : null);


        stmt.setBigDecimal(43, entidadeNova.getTam_etapa() != null ?new BigDecimal(entidadeNova.getTam_etapa().intValue()) : null);


        stmt.setBigDecimal(44, entidadeNova.getPosini_identificador() != null ?new BigDecimal(entidadeNova.getPosini_identificador().intValue()) : null);


        stmt.setBigDecimal(45, entidadeNova.getTam_identificador() != null ?new BigDecimal(entidadeNova.getTam_identificador().intValue()) : null);






			// Only the error slot is output. All 44 column slots are input only.
			stmt.registerOutParameter(1, Types.VARCHAR);


			stmt.execute();

			// The error text is the only value taken from this call.
			erro = stmt.getString(1);

		} catch (final SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {

				throw new TechneApplicationException(e.getMessage());
			}

		}

		return erro;
	}

	/**
	 * Calls a_APrD_ly_avaliacao_concurso with the 23-slot layout and every slot in/out. It then
	 * overwrites entidade's fields with what the procedure returns.
	 */
	@Override
	protected String executePrD(Ly_avaliacao_concurso entidade) {

		// Absent procedure: returns null and leaves entidade as passed.
		if(!existeEP("a_APrD_ly_avaliacao_concurso")){
			return null;
		}

		final Connection conn = getRepositorio().getConnection();
		String erro = "";

		// Same placeholder layout as executePrI: the error slot, then the 22 columns.
		try (final CallableStatement stmt = conn.prepareCall("{call a_APrD_ly_avaliacao_concurso(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {


			stmt.setString(1, null);


        stmt.setString(2, entidade.getConcurso());


        stmt.setString(3, entidade.getAvaliacao());


        stmt.setBigDecimal(4, entidade.getPosicao() != null ?new BigDecimal(entidade.getPosicao().shortValue()) : null);


        stmt.setBigDecimal(5, entidade.getMaxopcoes() != null ?new BigDecimal(entidade.getMaxopcoes().shortValue()) : null);


        stmt.setString(6, entidade.getMultiplaescolha());


        stmt.setString(7, entidade.getCaracterfalta());


        stmt.setBigDecimal(8, entidade.getPosini_candidato() != null ?new BigDecimal(entidade.getPosini_candidato().shortValue()) : null);


        stmt.setString(9, entidade.getEtapa());


        stmt.setBigDecimal(10, entidade.getChave() != null ?new BigDecimal(entidade.getChave().longValue()) : null);


        stmt.setString(11, entidade.getVrporquestao());


        stmt.setBigDecimal(12, entidade.getPosini_gabarito() != null ?new BigDecimal(entidade.getPosini_gabarito().intValue()) : null);


        stmt.setBigDecimal(13, entidade.getTam_gabarito() != null ?new BigDecimal(entidade.getTam_gabarito().intValue()) : null);


        stmt.setBigDecimal(14, entidade.getPosini_respostas() != null ?new BigDecimal(entidade.getPosini_respostas().intValue()) : null);


        stmt.setBigDecimal(15, entidade.getTam_respostas() != null ?new BigDecimal(entidade.getTam_respostas().intValue()) : null);


        stmt.setBigDecimal(16, entidade.getQtd_respostas() != null ?new BigDecimal(entidade.getQtd_respostas().intValue()) : null);


        stmt.setString(17, entidade.getTipo_respostas());


        stmt.setBigDecimal(18, entidade.getPosini_opcaocurso() != null ?new BigDecimal(entidade.getPosini_opcaocurso().intValue()) : null);


        stmt.setBigDecimal(19, entidade.getTam_opcaocurso() != null ?new BigDecimal(entidade.getTam_opcaocurso().intValue()) : null);


        stmt.setBigDecimal(20, entidade.getPosini_etapa() != null ?new BigDecimal(entidade.getPosini_etapa().intValue()) : null);


        stmt.setBigDecimal(21, entidade.getTam_etapa() != null ?new BigDecimal(entidade.getTam_etapa().intValue()) : null);


        stmt.setBigDecimal(22, entidade.getPosini_identificador() != null ?new BigDecimal(entidade.getPosini_identificador().intValue()) : null);


        stmt.setBigDecimal(23, entidade.getTam_identificador() != null ?new BigDecimal(entidade.getTam_identificador().intValue()) : null);






			// All 23 slots are registered as output, so every column of entidade is replaced from
			// the procedure's result.
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.registerOutParameter(2, Types.VARCHAR);

			stmt.registerOutParameter(3, Types.VARCHAR);

			stmt.registerOutParameter(4, Types.NUMERIC);

			stmt.registerOutParameter(5, Types.NUMERIC);

			stmt.registerOutParameter(6, Types.CHAR);

			stmt.registerOutParameter(7, Types.CHAR);

			stmt.registerOutParameter(8, Types.NUMERIC);

			stmt.registerOutParameter(9, Types.VARCHAR);

			stmt.registerOutParameter(10, Types.NUMERIC);

			stmt.registerOutParameter(11, Types.CHAR);

			stmt.registerOutParameter(12, Types.NUMERIC);

			stmt.registerOutParameter(13, Types.NUMERIC);

			stmt.registerOutParameter(14, Types.NUMERIC);

			stmt.registerOutParameter(15, Types.NUMERIC);

			stmt.registerOutParameter(16, Types.NUMERIC);

			stmt.registerOutParameter(17, Types.CHAR);

			stmt.registerOutParameter(18, Types.NUMERIC);

			stmt.registerOutParameter(19, Types.NUMERIC);

			stmt.registerOutParameter(20, Types.NUMERIC);

			stmt.registerOutParameter(21, Types.NUMERIC);

			stmt.registerOutParameter(22, Types.NUMERIC);

			stmt.registerOutParameter(23, Types.NUMERIC);


			stmt.execute();

			// Slot 1 holds the procedure's error text, read before the column values.
			erro = stmt.getString(1);
			// The fields read back replace those of the entity being deleted. A NULL CHAVE becomes
			// 0; the other numeric fields keep null.
			entidade.setConcurso(stmt.getString(2));


			entidade.setAvaliacao(stmt.getString(3));


			// Nullable short columns stay null when the procedure returns NULL.
			entidade.setPosicao(stmt.getObject(4) == null ? null : stmt.getShort(4));


			entidade.setMaxopcoes(stmt.getObject(5) == null ? null : stmt.getShort(5));


			entidade.setMultiplaescolha(stmt.getString(6));


			entidade.setCaracterfalta(stmt.getString(7));


			entidade.setPosini_candidato(stmt.getObject(8) == null ? null : stmt.getShort(8));


			entidade.setEtapa(stmt.getString(9));


			entidade.setChave(stmt.getLong(10));


			entidade.setVrporquestao(stmt.getString(11));


			// int columns from slot 12 onward keep SQL NULL as null.
			entidade.setPosini_gabarito(stmt.getObject(12) == null ? null : stmt.getInt(12));


			entidade.setTam_gabarito(stmt.getObject(13) == null ? null : stmt.getInt(13));


			entidade.setPosini_respostas(stmt.getObject(14) == null ? null : stmt.getInt(14));


			entidade.setTam_respostas(stmt.getObject(15) == null ? null : stmt.getInt(15));


			entidade.setQtd_respostas(stmt.getObject(16) == null ? null : stmt.getInt(16));


			entidade.setTipo_respostas(stmt.getString(17));


			entidade.setPosini_opcaocurso(stmt.getObject(18) == null ? null : stmt.getInt(18));


			entidade.setTam_opcaocurso(stmt.getObject(19) == null ? null : stmt.getInt(19));


			entidade.setPosini_etapa(stmt.getObject(20) == null ? null : stmt.getInt(20));


			entidade.setTam_etapa(stmt.getObject(21) == null ? null : stmt.getInt(21));


			entidade.setPosini_identificador(stmt.getObject(22) == null ? null : stmt.getInt(22));


			entidade.setTam_identificador(stmt.getObject(23) == null ? null : stmt.getInt(23));


		} catch (final SQLException e) {
			// Message-only wrapping, the same for every error code.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {

				throw new TechneApplicationException(e.getMessage());
			}

		}

		// Returns the slot-1 text, possibly null.
		return erro;
	}

	/**
	 * Calls a_APoD_ly_avaliacao_concurso with the 23-slot layout. It reads back only the error
	 * slot, so entidade is not modified.
	 */
	@Override
	protected String executePoD(Ly_avaliacao_concurso entidade) {

		// When existeEP returns false, returns null without preparing a statement.
		if(!existeEP("a_APoD_ly_avaliacao_concurso")){
			return null;
		}

		final Connection conn = getRepositorio().getConnection();
		String erro = "";

		// Same 23-slot order as executePrD, so both receive the same column positions.
		try (final CallableStatement stmt = conn.prepareCall("{call a_APoD_ly_avaliacao_concurso(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {


			stmt.setString(1, null);


        stmt.setString(2, entidade.getConcurso());


        stmt.setString(3, entidade.getAvaliacao());


        stmt.setBigDecimal(4, entidade.getPosicao() != null ?new BigDecimal(entidade.getPosicao().shortValue()) : null);


        stmt.setBigDecimal(5, entidade.getMaxopcoes() != null ?new BigDecimal(entidade.getMaxopcoes().shortValue()) : null);


        stmt.setString(6, entidade.getMultiplaescolha());


        stmt.setString(7, entidade.getCaracterfalta());


        stmt.setBigDecimal(8, entidade.getPosini_candidato() != null ?new BigDecimal(entidade.getPosini_candidato().shortValue()) : null);


        stmt.setString(9, entidade.getEtapa());


        stmt.setBigDecimal(10, entidade.getChave() != null ?new BigDecimal(entidade.getChave().longValue()) : null);


        stmt.setString(11, entidade.getVrporquestao());


        stmt.setBigDecimal(12, entidade.getPosini_gabarito() != null ?new BigDecimal(entidade.getPosini_gabarito().intValue()) : null);


        stmt.setBigDecimal(13, entidade.getTam_gabarito() != null ?new BigDecimal(entidade.getTam_gabarito().intValue()) : null);


        stmt.setBigDecimal(14, entidade.getPosini_respostas() != null ?new BigDecimal(entidade.getPosini_respostas().intValue()) : null);


        stmt.setBigDecimal(15, entidade.getTam_respostas() != null ?new BigDecimal(entidade.getTam_respostas().intValue()) : null);


        stmt.setBigDecimal(16, entidade.getQtd_respostas() != null ?new BigDecimal(entidade.getQtd_respostas().intValue()) : null);


        stmt.setString(17, entidade.getTipo_respostas());


        stmt.setBigDecimal(18, entidade.getPosini_opcaocurso() != null ?new BigDecimal(entidade.getPosini_opcaocurso().intValue()) : null);


        stmt.setBigDecimal(19, entidade.getTam_opcaocurso() != null ?new BigDecimal(entidade.getTam_opcaocurso().intValue()) : null);


        stmt.setBigDecimal(20, entidade.getPosini_etapa() != null ?new BigDecimal(entidade.getPosini_etapa().intValue()) : null);


        stmt.setBigDecimal(21, entidade.getTam_etapa() != null ?new BigDecimal(entidade.getTam_etapa().intValue()) : null);


        stmt.setBigDecimal(22, entidade.getPosini_identificador() != null ?new BigDecimal(entidade.getPosini_identificador().intValue()) : null);


        stmt.setBigDecimal(23, entidade.getTam_identificador() != null ?new BigDecimal(entidade.getTam_identificador().intValue()) : null);






			// Only slot 1 is output. The column slots are input only.
			stmt.registerOutParameter(1, Types.VARCHAR);


			stmt.execute();

			// The error text is the method's only result.
			erro = stmt.getString(1);

		} catch (final SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {

				throw new TechneApplicationException(e.getMessage());
			}

		}

		// Returns the procedure's error text after a successful call.
		return erro;
	}

}
