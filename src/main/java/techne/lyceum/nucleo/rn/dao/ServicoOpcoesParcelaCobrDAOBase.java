/*
 * Checks LY_OPCOES_PARCELA_COBR rows before they are written, and calls optional stored procedures
 * that can rewrite them or return an error string. Each check builds a message key and passes it
 * through getErrorMessage, which turns the key into text. The field checks come first: required
 * fields are tested before lengths. The key checks and the four reference checks ask
 * getRepositorio for existence through existePK or a parameterised SELECT. Each of the six execute
 * methods first asks existeEP whether its procedure exists and returns null if it does not;
 * otherwise it binds the columns in the same order as getDefinicaoColunas.
 */
package techne.lyceum.nucleo.rn.dao;

import java.sql.CallableStatement;
import java.sql.Connection;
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
import techne.lyceum.nucleo.tabela.Ly_opcoes_parcela_cobr;

/**
 * Classe de serviço OpcoesParcelaCobr.
 */
public abstract class ServicoOpcoesParcelaCobrDAOBase         extends
        ServicoDAO<Ly_opcoes_parcela_cobr> {

    /**
     * The procedure names in the execute methods carry this same table name as a suffix, but they
     * are written out literally rather than built from this value, so changing one does not change
     * the other.
     */
    public String getTabela() {
        return "LY_OPCOES_PARCELA_COBR";
    }

    /**
     * Builds a new list on every call, with one DataMap per column holding nomeColuna, tipoColuna
     * and tamanhoColuna. The columns are in the same order as procedure slots 2 to 16 in every
     * execute method, so adding or moving a column means moving the matching parameter slot too.
     */
    public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new ArrayList<DataMap>();

        // The size 20 declared here is the same limit validarTamanhoCampos applies to curso's
        // string length; grupo_encargo and grupo_desc below share it.
        DataMap curso = new DataMap();
        curso.put("nomeColuna", "CURSO");
        curso.put("tipoColuna", "T_CODIGO");
        curso.put("tamanhoColuna", 20);
        listaColunas.add(curso);

        // For ano the size 4 is a count of characters in the value's decimal text, which is how
        // validarTamanhoCampos measures it: 2024 fits and 20245 does not.
        DataMap ano = new DataMap();
        ano.put("nomeColuna", "ANO");
        ano.put("tipoColuna", "T_ANO");
        ano.put("tamanhoColuna", 4);
        listaColunas.add(ano);

        // PERIODO is the only key-part column that validarNull does not require, so the reference
        // check on LY_PERIODO_LETIVO is skipped whenever it is null.
        DataMap periodo = new DataMap();
        periodo.put("nomeColuna", "PERIODO");
        periodo.put("tipoColuna", "T_SEMESTRE2");
        periodo.put("tamanhoColuna", 2);
        listaColunas.add(periodo);

        // Prazo is checked for presence only; no length rule in validarTamanhoCampos uses this
        // size of 23.
        DataMap prazo = new DataMap();
        prazo.put("nomeColuna", "PRAZO");
        prazo.put("tipoColuna", "T_DATA");
        prazo.put("tamanhoColuna", 23);
        listaColunas.add(prazo);

        // The size 3 for min_parcelas and max_parcelas matches the three-character test: 120
        // passes, 1000 is rejected.
        DataMap min_parcelas = new DataMap();
        min_parcelas.put("nomeColuna", "MIN_PARCELAS");
        min_parcelas.put("tipoColuna", "T_NUMERO_PEQUENO");
        min_parcelas.put("tamanhoColuna", 3);
        listaColunas.add(min_parcelas);

        DataMap max_parcelas = new DataMap();
        max_parcelas.put("nomeColuna", "MAX_PARCELAS");
        max_parcelas.put("tipoColuna", "T_NUMERO_PEQUENO");
        max_parcelas.put("tamanhoColuna", 3);
        listaColunas.add(max_parcelas);

        DataMap grupo_encargo = new DataMap();
        grupo_encargo.put("nomeColuna", "GRUPO_ENCARGO");
        grupo_encargo.put("tipoColuna", "T_CODIGO");
        grupo_encargo.put("tamanhoColuna", 20);
        listaColunas.add(grupo_encargo);

        DataMap grupo_desc = new DataMap();
        grupo_desc.put("nomeColuna", "GRUPO_DESC");
        grupo_desc.put("tipoColuna", "T_CODIGO");
        grupo_desc.put("tamanhoColuna", 20);
        listaColunas.add(grupo_desc);

        // Each T_SIMNAO column has size 1, and validarTamanhoCampos rejects more than one
        // character; these are the slots the procedures register as Types.CHAR.
        DataMap considera_primeira = new DataMap();
        considera_primeira.put("nomeColuna", "CONSIDERA_PRIMEIRA");
        considera_primeira.put("tipoColuna", "T_SIMNAO");
        considera_primeira.put("tamanhoColuna", 1);
        listaColunas.add(considera_primeira);

        DataMap fatura_cobranca = new DataMap();
        fatura_cobranca.put("nomeColuna", "FATURA_COBRANCA");
        fatura_cobranca.put("tipoColuna", "T_SIMNAO");
        fatura_cobranca.put("tamanhoColuna", 1);
        listaColunas.add(fatura_cobranca);

        DataMap gera_boleto = new DataMap();
        gera_boleto.put("nomeColuna", "GERA_BOLETO");
        gera_boleto.put("tipoColuna", "T_SIMNAO");
        gera_boleto.put("tamanhoColuna", 1);
        listaColunas.add(gera_boleto);

        // MENSAGEM is the one large text column, capped at 2000 characters, and it is still
        // required by validarNull.
        DataMap mensagem = new DataMap();
        mensagem.put("nomeColuna", "MENSAGEM");
        mensagem.put("tipoColuna", "T_ALFAEXTRALARGE");
        mensagem.put("tamanhoColuna", 2000);
        listaColunas.add(mensagem);

        DataMap utiliza_matricula = new DataMap();
        utiliza_matricula.put("nomeColuna", "UTILIZA_MATRICULA");
        utiliza_matricula.put("tipoColuna", "T_SIMNAO");
        utiliza_matricula.put("tamanhoColuna", 1);
        listaColunas.add(utiliza_matricula);

        DataMap utiliza_ingresso = new DataMap();
        utiliza_ingresso.put("nomeColuna", "UTILIZA_INGRESSO");
        utiliza_ingresso.put("tipoColuna", "T_SIMNAO");
        utiliza_ingresso.put("tamanhoColuna", 1);
        listaColunas.add(utiliza_ingresso);

        // Of the T_SIMNAO columns, only this one is absent from validarNull, so a null value
        // passes validation and is bound as SQL null.
        DataMap limita_num_max_parcela = new DataMap();
        limita_num_max_parcela.put("nomeColuna", "LIMITA_NUM_MAX_PARCELA");
        limita_num_max_parcela.put("tipoColuna", "T_SIMNAO");
        limita_num_max_parcela.put("tamanhoColuna", 1);
        listaColunas.add(limita_num_max_parcela);

        // Callers receive the list itself, not a shared copy, so changes they make do not affect
        // later calls.
        return listaColunas;
    }

    /**
     * Resolves a message key in three ways. For a listed key it returns the MensagemLyceum text
     * unless that text equals the key, and in that case it uses the Portuguese default written
     * here. An unlisted key is returned unchanged. Every exception raised by the validators in
     * this class gets its text from here.
     */
    public String getErrorMessage(String chave) {
        // Because equals is called on chave, a null key throws NullPointerException at this first
        // comparison, before any lookup.
        if (chave.equals("lyceum.ly_opcoes_parcela_cobr.cadastro.campo.curso.nao.informado")) {
            // The lookup runs twice, once for the comparison and once for the return. A result
            // equal to the key itself is treated as no message, so the default on the else branch
            // is used instead.
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo curso não informado.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_parcela_cobr.cadastro.tamanho.campo.curso.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo curso não permitido.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_parcela_cobr.cadastro.campo.ano.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo ano não informado.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_parcela_cobr.cadastro.tamanho.campo.ano.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo ano não permitido.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_parcela_cobr.cadastro.tamanho.campo.periodo.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo periodo não permitido.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_parcela_cobr.cadastro.campo.prazo.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo prazo não informado.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_parcela_cobr.cadastro.campo.min_parcelas.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo min_parcelas não informado.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_parcela_cobr.cadastro.tamanho.campo.min_parcelas.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo min_parcelas não permitido.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_parcela_cobr.cadastro.campo.max_parcelas.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo max_parcelas não informado.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_parcela_cobr.cadastro.tamanho.campo.max_parcelas.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo max_parcelas não permitido.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_parcela_cobr.cadastro.tamanho.campo.grupo_encargo.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo grupo_encargo não permitido.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_parcela_cobr.cadastro.tamanho.campo.grupo_desc.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo grupo_desc não permitido.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_parcela_cobr.cadastro.campo.considera_primeira.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo considera_primeira não informado.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_parcela_cobr.cadastro.tamanho.campo.considera_primeira.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo considera_primeira não permitido.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_parcela_cobr.cadastro.campo.fatura_cobranca.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo fatura_cobranca não informado.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_parcela_cobr.cadastro.tamanho.campo.fatura_cobranca.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo fatura_cobranca não permitido.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_parcela_cobr.cadastro.campo.gera_boleto.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo gera_boleto não informado.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_parcela_cobr.cadastro.tamanho.campo.gera_boleto.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo gera_boleto não permitido.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_parcela_cobr.cadastro.campo.mensagem.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo mensagem não informado.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_parcela_cobr.cadastro.tamanho.campo.mensagem.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo mensagem não permitido.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_parcela_cobr.cadastro.campo.utiliza_matricula.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo utiliza_matricula não informado.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_parcela_cobr.cadastro.tamanho.campo.utiliza_matricula.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo utiliza_matricula não permitido.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_parcela_cobr.cadastro.campo.utiliza_ingresso.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo utiliza_ingresso não informado.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_parcela_cobr.cadastro.tamanho.campo.utiliza_ingresso.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo utiliza_ingresso não permitido.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_parcela_cobr.cadastro.tamanho.campo.limita_num_max_parcela.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo limita_num_max_parcela não permitido.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_parcela_cobr.cadastro.opcoesparcelacobr.nao.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "OpcoesParcelaCobr não cadastrado.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_parcela_cobr.cadastro.opcoesparcelacobr.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "OpcoesParcelaCobr já cadastrado.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_parcela_cobr.cadastro.insercao.nao.permitida.nao.existe.curso.associado.a.opcoesparcelacobr")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Inserção não permitida: não existe Curso associado a OpcoesParcelaCobr.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_parcela_cobr.cadastro.alteracao.nao.permitida.nao.existe.curso.associado.a.opcoesparcelacobr")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: não existe Curso associado a OpcoesParcelaCobr.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_parcela_cobr.cadastro.insercao.nao.permitida.nao.existe.grupodescontos.associado.a.opcoesparcelacobr")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Inserção não permitida: não existe GrupoDescontos associado a OpcoesParcelaCobr.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_parcela_cobr.cadastro.alteracao.nao.permitida.nao.existe.grupodescontos.associado.a.opcoesparcelacobr")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: não existe GrupoDescontos associado a OpcoesParcelaCobr.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_parcela_cobr.cadastro.insercao.nao.permitida.nao.existe.grupoencargos.associado.a.opcoesparcelacobr")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Inserção não permitida: não existe GrupoEncargos associado a OpcoesParcelaCobr.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_parcela_cobr.cadastro.alteracao.nao.permitida.nao.existe.grupoencargos.associado.a.opcoesparcelacobr")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: não existe GrupoEncargos associado a OpcoesParcelaCobr.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_parcela_cobr.cadastro.insercao.nao.permitida.nao.existe.periodoletivo.associado.a.opcoesparcelacobr")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Inserção não permitida: não existe PeriodoLetivo associado a OpcoesParcelaCobr.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_parcela_cobr.cadastro.alteracao.nao.permitida.nao.existe.periodoletivo.associado.a.opcoesparcelacobr")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: não existe PeriodoLetivo associado a OpcoesParcelaCobr.";
            }
        } else {
            return chave;
        }
    }

    /**
     * Throws on the first required field that Validacoes reports as null or empty, checking in the
     * order written. For example, an entity missing both curso and prazo reports only curso.
     * Periodo, grupo_encargo, grupo_desc and limita_num_max_parcela are not tested, so they may be
     * null.
     */
    protected void validarNull(
            Ly_opcoes_parcela_cobr entidade,
            boolean validaIdentity) {

        // Curso goes through the null-or-empty test here, while
        // validarForeignKeyFkLyParcCobLyCurso only skips a null curso. So the outcome for an empty
        // string depends on which of the two runs first.
        if (Validacoes.ehNullOuVazio(entidade.getCurso())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_parcela_cobr.cadastro.campo.curso.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getAno())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_parcela_cobr.cadastro.campo.ano.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getPrazo())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_parcela_cobr.cadastro.campo.prazo.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getMin_parcelas())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_parcela_cobr.cadastro.campo.min_parcelas.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getMax_parcelas())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_parcela_cobr.cadastro.campo.max_parcelas.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getConsidera_primeira())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_parcela_cobr.cadastro.campo.considera_primeira.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getFatura_cobranca())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_parcela_cobr.cadastro.campo.fatura_cobranca.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getGera_boleto())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_parcela_cobr.cadastro.campo.gera_boleto.nao.informado"));
        }
        // Mensagem is required here even though its 2000-character limit is enforced separately in
        // validarTamanhoCampos.
        if (Validacoes.ehNullOuVazio(entidade.getMensagem())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_parcela_cobr.cadastro.campo.mensagem.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getUtiliza_matricula())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_parcela_cobr.cadastro.campo.utiliza_matricula.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getUtiliza_ingresso())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_parcela_cobr.cadastro.campo.utiliza_ingresso.nao.informado"));
        }

    }


    /**
     * Skips null fields and throws on the first value over its limit. Strings are measured by
     * length(), and numbers by the length of their toString text, which counts a minus sign. The
     * limits match the tamanhoColuna values in getDefinicaoColunas.
     */
    protected void validarTamanhoCampos(
            Ly_opcoes_parcela_cobr entidade) {

        if (entidade.getCurso() != null && entidade.getCurso().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_parcela_cobr.cadastro.tamanho.campo.curso.nao.permitido"));
        }
        // Example: 2024 gives "2024", four characters, and passes; 20245 gives five and fails;
        // -100 is also four characters and passes.
        if (entidade.getAno() != null && entidade.getAno().toString().length() > 4) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_parcela_cobr.cadastro.tamanho.campo.ano.nao.permitido"));
        }
        // Periodo allows two characters: 1 and 10 pass, 100 fails, and -1 passes because "-1" has
        // two characters.
        if (entidade.getPeriodo() != null && entidade.getPeriodo().toString().length() > 2) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_parcela_cobr.cadastro.tamanho.campo.periodo.nao.permitido"));
        }
        // Example for min_parcelas and max_parcelas: 999 passes and 1000 fails. There is no check
        // that min_parcelas is at most max_parcelas.
        if (entidade.getMin_parcelas() != null && entidade.getMin_parcelas().toString().length() > 3) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_parcela_cobr.cadastro.tamanho.campo.min_parcelas.nao.permitido"));
        }
        if (entidade.getMax_parcelas() != null && entidade.getMax_parcelas().toString().length() > 3) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_parcela_cobr.cadastro.tamanho.campo.max_parcelas.nao.permitido"));
        }
        // The two group codes follow the same 20-character rule as curso; unlike curso, a null
        // value is allowed by validarNull as well.
        if (entidade.getGrupo_encargo() != null && entidade.getGrupo_encargo().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_parcela_cobr.cadastro.tamanho.campo.grupo_encargo.nao.permitido"));
        }
        if (entidade.getGrupo_desc() != null && entidade.getGrupo_desc().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_parcela_cobr.cadastro.tamanho.campo.grupo_desc.nao.permitido"));
        }
        // The flag columns must have at most one character. "SS" is rejected, while an empty
        // string passes this length test and is left to validarNull for the required flags.
        if (entidade.getConsidera_primeira() != null && entidade.getConsidera_primeira().length() > 1) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_parcela_cobr.cadastro.tamanho.campo.considera_primeira.nao.permitido"));
        }
        if (entidade.getFatura_cobranca() != null && entidade.getFatura_cobranca().length() > 1) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_parcela_cobr.cadastro.tamanho.campo.fatura_cobranca.nao.permitido"));
        }
        if (entidade.getGera_boleto() != null && entidade.getGera_boleto().length() > 1) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_parcela_cobr.cadastro.tamanho.campo.gera_boleto.nao.permitido"));
        }
        // A mensagem of 2000 characters is accepted and one of 2001 is rejected.
        if (entidade.getMensagem() != null && entidade.getMensagem().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_parcela_cobr.cadastro.tamanho.campo.mensagem.nao.permitido"));
        }
        if (entidade.getUtiliza_matricula() != null && entidade.getUtiliza_matricula().length() > 1) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_parcela_cobr.cadastro.tamanho.campo.utiliza_matricula.nao.permitido"));
        }
        if (entidade.getUtiliza_ingresso() != null && entidade.getUtiliza_ingresso().length() > 1) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_parcela_cobr.cadastro.tamanho.campo.utiliza_ingresso.nao.permitido"));
        }
        // This is the only check that limita_num_max_parcela receives, so any value of zero or one
        // character, or null, is accepted.
        if (entidade.getLimita_num_max_parcela() != null && entidade.getLimita_num_max_parcela().length() > 1) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_parcela_cobr.cadastro.tamanho.campo.limita_num_max_parcela.nao.permitido"));
        }

    }

    /**
     * Chooses which entity is validated for each operation, running the presence checks before the
     * length checks, so a missing field is reported ahead of an oversized one. An operation value
     * other than the three handled leaves both entities unchecked.
     */
    @Override
    protected void validarCampos(Ly_opcoes_parcela_cobr entidadeVelha,Ly_opcoes_parcela_cobr entidadeNova, OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.INSERCAO ) {
            // On insertion only the new entity exists, so the old one is never touched.
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);
        } else if (operacao == OperacaoDAO.REMOCAO) {
            // On removal only the stored row is checked; a removal can therefore be refused if
            // that row lacks a required field.
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // The new values are checked first, so their error is the one reported when both
            // entities are invalid.
            validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);
            // The old row must also pass, so an update cannot go through if the stored row already
            // breaks a required-field or length rule.
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }
    }

    /**
     * Confirms the key state that each operation needs through getRepositorio().existePK: a
     * removal needs an existing row, an update needs its new key to exist, and an insertion needs
     * its key to be unused.
     */
    @Override
    protected void validarPrimaryKey(Ly_opcoes_parcela_cobr entidadeVelha,
            Ly_opcoes_parcela_cobr entidadeNova, OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.REMOCAO) {
            // A null key counts as not registered, and because || short-circuits, existePK is
            // never asked about a null key.
            if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_opcoes_parcela_cobr.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_parcela_cobr.cadastro.opcoesparcelacobr.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // When the new entity's key is null, the update passes this check without any lookup.
            // When the key is present, it must already exist, so an update that moves a row to an
            // unused key is refused.
            if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_opcoes_parcela_cobr.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_parcela_cobr.cadastro.opcoesparcelacobr.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.INSERCAO) {
            // A null key on insertion skips the duplicate lookup; only a present key that already
            // exists raises the already-registered error.
            if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_opcoes_parcela_cobr.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_parcela_cobr.cadastro.opcoesparcelacobr.ja.cadastrado"));
            }
        }
    }

    /**
     * Requires curso to exist in LY_CURSO on insertion and update. A null curso is skipped here
     * because its presence is checked by validarNull. The old entity is read only on update, so on
     * insertion it may be null.
     */
    protected void validarForeignKeyFkLyParcCobLyCurso(
            Ly_opcoes_parcela_cobr entidadeVelha,
            Ly_opcoes_parcela_cobr entidadeNova, OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getCurso() == null) {
                return;
            } else {
                // An update that keeps the same curso skips the query, so the row can be saved
                // without revalidating a course it already had.
                if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getCurso().equals(entidadeVelha.getCurso())) {
                    return;
                } else {
                    // SELECT DISTINCT 1 only tests for a match; the :curso named parameter is
                    // filled from the map by existeRegistroSql.
                    String query = " SELECT DISTINCT 1 FROM LY_CURSO WHERE  LY_CURSO.CURSO = :curso ";
                    Map<String, Object> params = new HashMap<String, Object>();
                    params.put("curso", entidadeNova.getCurso());

                    if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                        // The key takes its middle part from the operation. Assuming toString
                        // gives the constant name, INSERCAO becomes
                        // "...cadastro.insercao.nao.permitida...", which is one of the keys
                        // getErrorMessage resolves.
                        throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_parcela_cobr.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.curso.associado.a.opcoesparcelacobr"));
                    }
                }
            }
        }
    }

    /**
     * Works like the curso check, except that the entity's grupo_desc is matched against the
     * column GRUPO_DESCONTO of LY_GRUPO_DESCONTOS, whose name differs from the field's.
     */
    protected void validarForeignKeyFkLyParcCobLyGrupoDes(
            Ly_opcoes_parcela_cobr entidadeVelha,
            Ly_opcoes_parcela_cobr entidadeNova, OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getGrupo_desc() == null) {
                return;
            } else {
                if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getGrupo_desc().equals(entidadeVelha.getGrupo_desc())) {
                    return;
                } else {
                    String query = " SELECT DISTINCT 1 FROM LY_GRUPO_DESCONTOS WHERE  LY_GRUPO_DESCONTOS.GRUPO_DESCONTO = :grupo_desc ";
                    Map<String, Object> params = new HashMap<String, Object>();
                    params.put("grupo_desc", entidadeNova.getGrupo_desc());

                    if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                        throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_parcela_cobr.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.grupodescontos.associado.a.opcoesparcelacobr"));
                    }
                }
            }
        }
    }

    /**
     * Works like the curso check, against LY_GRUPO_ENCARGOS.GRUPO_ENCARGO; a null grupo_encargo is
     * allowed and skips the query.
     */
    protected void validarForeignKeyFkLyParcCobLyGrupoEnc(
            Ly_opcoes_parcela_cobr entidadeVelha,
            Ly_opcoes_parcela_cobr entidadeNova, OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getGrupo_encargo() == null) {
                return;
            } else {
                if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getGrupo_encargo().equals(entidadeVelha.getGrupo_encargo())) {
                    return;
                } else {
                    String query = " SELECT DISTINCT 1 FROM LY_GRUPO_ENCARGOS WHERE  LY_GRUPO_ENCARGOS.GRUPO_ENCARGO = :grupo_encargo ";
                    Map<String, Object> params = new HashMap<String, Object>();
                    params.put("grupo_encargo", entidadeNova.getGrupo_encargo());

                    if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                        throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_parcela_cobr.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.grupoencargos.associado.a.opcoesparcelacobr"));
                    }
                }
            }
        }
    }

    /**
     * Requires the pair of ano and periodo to match a row in LY_PERIODO_LETIVO, and both values
     * are bound together in a single query.
     */
    protected void validarForeignKeyFkLyParcCobLyPerio(
            Ly_opcoes_parcela_cobr entidadeVelha,
            Ly_opcoes_parcela_cobr entidadeNova, OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            // The check runs only when both parts are present. For example, ano 2024 with a null
            // periodo is not checked at all.
            if (entidadeNova.getPeriodo() == null || entidadeNova.getAno() == null) {
                return;
            } else {
                // An update is skipped only when both parts are unchanged. Moving from 2024/1 to
                // 2024/2 changes periodo, so the query runs.
                if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getPeriodo().equals(entidadeVelha.getPeriodo()) && entidadeNova.getAno().equals(entidadeVelha.getAno())) {
                    return;
                } else {
                    String query = " SELECT DISTINCT 1 FROM LY_PERIODO_LETIVO WHERE  LY_PERIODO_LETIVO.PERIODO = :periodo  AND  LY_PERIODO_LETIVO.ANO = :ano ";
                    Map<String, Object> params = new HashMap<String, Object>();
                    params.put("periodo", entidadeNova.getPeriodo());
                    params.put("ano", entidadeNova.getAno());

                    if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                        throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_parcela_cobr.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.periodoletivo.associado.a.opcoesparcelacobr"));
                    }
                }
            }
        }
    }

    /**
     * Runs the four reference checks in a fixed order (curso, grupo_desc, grupo_encargo, periodo),
     * and the first failure throws, so later references are not checked.
     */
    @Override
    protected void validarForeignKey(Ly_opcoes_parcela_cobr entidadeVelha,
            Ly_opcoes_parcela_cobr entidadeNova, OperacaoDAO operacao) {
        //foreign keys
        validarForeignKeyFkLyParcCobLyCurso(entidadeVelha, entidadeNova, operacao);
        validarForeignKeyFkLyParcCobLyGrupoDes(entidadeVelha, entidadeNova, operacao);
        validarForeignKeyFkLyParcCobLyGrupoEnc(entidadeVelha, entidadeNova, operacao);
        validarForeignKeyFkLyParcCobLyPerio(entidadeVelha, entidadeNova, operacao);
    }

    /**
     * Lets the a_APrI procedure return an error string and rewrite every column of the entity in
     * place. The method returns null when the procedure is absent, and otherwise returns whatever
     * the procedure puts in slot 1, which may itself be null. Only the statement is closed by the
     * try block; the connection is left open for the repository.
     */
    @Override
    protected String executePrI(Ly_opcoes_parcela_cobr entidade) {

        // A null return from here means no procedure ran, which callers can tell apart from a run
        // that reported no error.
        if (!existeEP("a_APrI_LY_OPCOES_PARCELA_COBR")) {
                return null;
            }
        Connection conn = getRepositorio().getConnection();
        // This empty-string value is always replaced before the return: every path that skips the
        // assignment from slot 1 ends in a throw.
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_OPCOES_PARCELA_COBR(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

            // Pre-insert hook. Parameter 1 carries the procedure's error text back to the caller.
            // Parameters 2 to 16 go in with the entity's values and come back out, so the
            // procedure can rewrite the row before it is written.
            // Slot 1 is sent as null and registered as an out parameter below. Whatever the
            // procedure leaves there is returned as the error string.
            stmt.setString(1, null);
            stmt.setString(2, entidade.getCurso());
            // CallableStatement.getShort returns 0 for an SQL NULL, so when the procedure hands
            // back a null in ANO, MIN_PARCELAS or MAX_PARCELAS, the entity receives 0 rather than
            // null; PERIODO keeps null. Any code reading those fields after this call cannot tell
            // the two apart.
            stmt.setBigDecimal(3, entidade.getAno() != null ? new java.math.BigDecimal(entidade.getAno().shortValue()) : null);
            // Periodo is bound as a BigDecimal built from its byte value, so 2 goes in as 2; a
            // null periodo is sent as SQL null.
            stmt.setBigDecimal(4, entidade.getPeriodo() != null ? new java.math.BigDecimal(entidade.getPeriodo().byteValue()) : null);
            // Prazo is rebuilt as a java.sql.Timestamp from its millisecond time, so the time of
            // day reaches the procedure along with the date.
            stmt.setTimestamp(5, entidade.getPrazo() != null ? new java.sql.Timestamp(entidade.getPrazo().getTime()) : null);
            stmt.setBigDecimal(6, entidade.getMin_parcelas() != null ? new java.math.BigDecimal(entidade.getMin_parcelas().shortValue()) : null);
            stmt.setBigDecimal(7, entidade.getMax_parcelas() != null ? new java.math.BigDecimal(entidade.getMax_parcelas().shortValue()) : null);
            stmt.setString(8, entidade.getGrupo_encargo());
            stmt.setString(9, entidade.getGrupo_desc());
            stmt.setString(10, entidade.getConsidera_primeira());
            stmt.setString(11, entidade.getFatura_cobranca());
            stmt.setString(12, entidade.getGera_boleto());
            stmt.setString(13, entidade.getMensagem());
            stmt.setString(14, entidade.getUtiliza_matricula());
            stmt.setString(15, entidade.getUtiliza_ingresso());
            stmt.setString(16, entidade.getLimita_num_max_parcela());

            // All sixteen slots must be registered before execute for their values to be readable
            // afterwards. NUMERIC is used for the number columns, CHAR for the one-character
            // flags, TIMESTAMP for prazo, and VARCHAR for the rest.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.VARCHAR);
            stmt.registerOutParameter(3, Types.NUMERIC);
            stmt.registerOutParameter(4, Types.NUMERIC);
            stmt.registerOutParameter(5, Types.TIMESTAMP);
            stmt.registerOutParameter(6, Types.NUMERIC);
            stmt.registerOutParameter(7, Types.NUMERIC);
            stmt.registerOutParameter(8, Types.VARCHAR);
            stmt.registerOutParameter(9, Types.VARCHAR);
            stmt.registerOutParameter(10, Types.CHAR);
            stmt.registerOutParameter(11, Types.CHAR);
            stmt.registerOutParameter(12, Types.CHAR);
            stmt.registerOutParameter(13, Types.VARCHAR);
            stmt.registerOutParameter(14, Types.CHAR);
            stmt.registerOutParameter(15, Types.CHAR);
            stmt.registerOutParameter(16, Types.CHAR);
            stmt.execute();
            // The error text is read first, but the columns are still copied back afterwards, so
            // the entity is rewritten even when the procedure reports an error.
            erro = stmt.getString(1);

            entidade.setCurso(stmt.getString(2));
            // getShort returns 0 when the out value is SQL NULL, so a null ano, min_parcelas or
            // max_parcelas is stored here as 0; periodo keeps null.
            entidade.setAno(stmt.getShort(3));
            // Testing getObject for null before calling getByte is what keeps a null periodo as
            // null rather than 0.
            entidade.setPeriodo(stmt.getObject(4) == null ? null : stmt.getByte(4));
            // getTimestamp gives null for an SQL NULL, so the procedure can clear prazo even
            // though validarNull requires it.
            entidade.setPrazo(stmt.getTimestamp(5));
            entidade.setMin_parcelas(stmt.getShort(6));
            entidade.setMax_parcelas(stmt.getShort(7));
            entidade.setGrupo_encargo(stmt.getString(8));
            entidade.setGrupo_desc(stmt.getString(9));
            entidade.setConsidera_primeira(stmt.getString(10));
            entidade.setFatura_cobranca(stmt.getString(11));
            entidade.setGera_boleto(stmt.getString(12));
            entidade.setMensagem(stmt.getString(13));
            entidade.setUtiliza_matricula(stmt.getString(14));
            entidade.setUtiliza_ingresso(stmt.getString(15));
            entidade.setLimita_num_max_parcela(stmt.getString(16));

        } catch (java.sql.SQLException e) {
                    // Every SQLException, whether from preparing, binding, executing or reading
                    // back, is rethrown as TechneApplicationException carrying the driver's
                    // message; both sides of the error-code test do the same.
                    if (e.getErrorCode() > 50000) {
                        throw new TechneApplicationException(e.getMessage());
                    } else {
                        throw new TechneApplicationException(e.getMessage());
                    }
            }
            return erro;
    }

    /**
     * Sends the same sixteen slots as executePrI, but registers only slot 1 as output. The
     * procedure can report an error, but none of its column values are read, so the entity is left
     * as it was.
     */
    @Override
    protected String executePoI(Ly_opcoes_parcela_cobr entidade) {

        if (!existeEP("a_APoI_LY_OPCOES_PARCELA_COBR")) {
                return null;
            }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_OPCOES_PARCELA_COBR(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

            stmt.setString(1, null);
            stmt.setString(2, entidade.getCurso());
            stmt.setBigDecimal(3, entidade.getAno() != null ? new java.math.BigDecimal(entidade.getAno().shortValue()) : null);
            stmt.setBigDecimal(4, entidade.getPeriodo() != null ? new java.math.BigDecimal(entidade.getPeriodo().byteValue()) : null);
            stmt.setTimestamp(5, entidade.getPrazo() != null ? new java.sql.Timestamp(entidade.getPrazo().getTime()) : null);
            stmt.setBigDecimal(6, entidade.getMin_parcelas() != null ? new java.math.BigDecimal(entidade.getMin_parcelas().shortValue()) : null);
            stmt.setBigDecimal(7, entidade.getMax_parcelas() != null ? new java.math.BigDecimal(entidade.getMax_parcelas().shortValue()) : null);
            stmt.setString(8, entidade.getGrupo_encargo());
            stmt.setString(9, entidade.getGrupo_desc());
            stmt.setString(10, entidade.getConsidera_primeira());
            stmt.setString(11, entidade.getFatura_cobranca());
            stmt.setString(12, entidade.getGera_boleto());
            stmt.setString(13, entidade.getMensagem());
            stmt.setString(14, entidade.getUtiliza_matricula());
            stmt.setString(15, entidade.getUtiliza_ingresso());
            stmt.setString(16, entidade.getLimita_num_max_parcela());

            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.execute();
            // Only the error string is read back. Whether a non-null value stops the operation is
            // decided by the caller.
            erro = stmt.getString(1);

        } catch (java.sql.SQLException e) {
                    if (e.getErrorCode() > 50000) {
                        throw new TechneApplicationException(e.getMessage());
                    } else {
                        throw new TechneApplicationException(e.getMessage());
                    }
            }
            return erro;
    }

    /**
     * Calls a_APrU with 31 slots: slot 1 for the error, slots 2 to 16 for the old row, and slots
     * 17 to 31 for the new row. The parameters arrive as new then old, but the slots run old then
     * new, so take care when editing the bindings.
     */
    @Override
    protected String executePrU(
            Ly_opcoes_parcela_cobr entidadeNova,
            Ly_opcoes_parcela_cobr entidadeVelha) {

        if (!existeEP("a_APrU_LY_OPCOES_PARCELA_COBR")) {
                return null;
            }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_OPCOES_PARCELA_COBR(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

            stmt.setString(1, null);
            // Each old-row slot n pairs with new-row slot n + 15. For example, curso is in 2 and
            // 17, prazo in 5 and 20, and mensagem in 13 and 28.
            stmt.setString(2, entidadeVelha.getCurso());
            stmt.setBigDecimal(3, entidadeVelha.getAno() != null ? new java.math.BigDecimal(entidadeVelha.getAno().shortValue()) : null);
            stmt.setBigDecimal(4, entidadeVelha.getPeriodo() != null ? new java.math.BigDecimal(entidadeVelha.getPeriodo().byteValue()) : null);
            stmt.setTimestamp(5, entidadeVelha.getPrazo() != null ? new java.sql.Timestamp(entidadeVelha.getPrazo().getTime()) : null);
            stmt.setBigDecimal(6, entidadeVelha.getMin_parcelas() != null ? new java.math.BigDecimal(entidadeVelha.getMin_parcelas().shortValue()) : null);
            stmt.setBigDecimal(7, entidadeVelha.getMax_parcelas() != null ? new java.math.BigDecimal(entidadeVelha.getMax_parcelas().shortValue()) : null);
            stmt.setString(8, entidadeVelha.getGrupo_encargo());
            stmt.setString(9, entidadeVelha.getGrupo_desc());
            stmt.setString(10, entidadeVelha.getConsidera_primeira());
            stmt.setString(11, entidadeVelha.getFatura_cobranca());
            stmt.setString(12, entidadeVelha.getGera_boleto());
            stmt.setString(13, entidadeVelha.getMensagem());
            stmt.setString(14, entidadeVelha.getUtiliza_matricula());
            stmt.setString(15, entidadeVelha.getUtiliza_ingresso());
            stmt.setString(16, entidadeVelha.getLimita_num_max_parcela());
            stmt.setString(17, entidadeNova.getCurso());
            stmt.setBigDecimal(18, entidadeNova.getAno() != null ? new java.math.BigDecimal(entidadeNova.getAno().shortValue()) : null);
            stmt.setBigDecimal(19, entidadeNova.getPeriodo() != null ? new java.math.BigDecimal(entidadeNova.getPeriodo().byteValue()) : null);
            stmt.setTimestamp(20, entidadeNova.getPrazo() != null ? new java.sql.Timestamp(entidadeNova.getPrazo().getTime()) : null);
            stmt.setBigDecimal(21, entidadeNova.getMin_parcelas() != null ? new java.math.BigDecimal(entidadeNova.getMin_parcelas().shortValue()) : null);
            stmt.setBigDecimal(22, entidadeNova.getMax_parcelas() != null ? new java.math.BigDecimal(entidadeNova.getMax_parcelas().shortValue()) : null);
            stmt.setString(23, entidadeNova.getGrupo_encargo());
            stmt.setString(24, entidadeNova.getGrupo_desc());
            stmt.setString(25, entidadeNova.getConsidera_primeira());
            stmt.setString(26, entidadeNova.getFatura_cobranca());
            stmt.setString(27, entidadeNova.getGera_boleto());
            stmt.setString(28, entidadeNova.getMensagem());
            stmt.setString(29, entidadeNova.getUtiliza_matricula());
            stmt.setString(30, entidadeNova.getUtiliza_ingresso());
            stmt.setString(31, entidadeNova.getLimita_num_max_parcela());

            // Only slot 1 and the new-row slots are registered as outputs, so the old entity is
            // only read and never rewritten, while the new entity takes whatever the procedure
            // returns.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(17, Types.VARCHAR);
            stmt.registerOutParameter(18, Types.NUMERIC);
            stmt.registerOutParameter(19, Types.NUMERIC);
            stmt.registerOutParameter(20, Types.TIMESTAMP);
            stmt.registerOutParameter(21, Types.NUMERIC);
            stmt.registerOutParameter(22, Types.NUMERIC);
            stmt.registerOutParameter(23, Types.VARCHAR);
            stmt.registerOutParameter(24, Types.VARCHAR);
            stmt.registerOutParameter(25, Types.CHAR);
            stmt.registerOutParameter(26, Types.CHAR);
            stmt.registerOutParameter(27, Types.CHAR);
            stmt.registerOutParameter(28, Types.VARCHAR);
            stmt.registerOutParameter(29, Types.CHAR);
            stmt.registerOutParameter(30, Types.CHAR);
            stmt.registerOutParameter(31, Types.CHAR);
            stmt.execute();
            // As in executePrI, the new entity is still overwritten from slots 17 to 31 after the
            // error text is read, whatever that text contains.
            erro = stmt.getString(1);

            entidadeNova.setCurso(stmt.getString(17));
            // As with the insert procedure, getShort turns an SQL NULL ano, min_parcelas or
            // max_parcelas into 0 before it reaches the new entity; periodo keeps null.
            entidadeNova.setAno(stmt.getShort(18));
            // Slot 19 holds the new periodo; the getObject test keeps an SQL NULL as null instead
            // of the 0 that getByte would return.
            entidadeNova.setPeriodo(stmt.getObject(19) == null ? null : stmt.getByte(19));
            entidadeNova.setPrazo(stmt.getTimestamp(20));
            entidadeNova.setMin_parcelas(stmt.getShort(21));
            entidadeNova.setMax_parcelas(stmt.getShort(22));
            entidadeNova.setGrupo_encargo(stmt.getString(23));
            entidadeNova.setGrupo_desc(stmt.getString(24));
            entidadeNova.setConsidera_primeira(stmt.getString(25));
            entidadeNova.setFatura_cobranca(stmt.getString(26));
            entidadeNova.setGera_boleto(stmt.getString(27));
            entidadeNova.setMensagem(stmt.getString(28));
            entidadeNova.setUtiliza_matricula(stmt.getString(29));
            entidadeNova.setUtiliza_ingresso(stmt.getString(30));
            entidadeNova.setLimita_num_max_parcela(stmt.getString(31));

        } catch (java.sql.SQLException e) {
                    // Any SQLException becomes a TechneApplicationException with the driver's
                    // message, and nothing from the partly run call is returned.
                    if (e.getErrorCode() > 50000) {
                        throw new TechneApplicationException(e.getMessage());
                    } else {
                        throw new TechneApplicationException(e.getMessage());
                    }
            }
            return erro;
    }

    /**
     * Binds the same 31-slot layout as executePrU (old values in 2 to 16, new values in 17 to 31)
     * but reads back only the error string, so neither entity changes.
     */
    @Override
    protected String executePoU(
            Ly_opcoes_parcela_cobr entidadeNova,
            Ly_opcoes_parcela_cobr entidadeVelha) {

        if (!existeEP("a_APoU_LY_OPCOES_PARCELA_COBR")) {
                return null;
            }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_OPCOES_PARCELA_COBR(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

            stmt.setString(1, null);
            stmt.setString(2, entidadeVelha.getCurso());
            stmt.setBigDecimal(3, entidadeVelha.getAno() != null ? new java.math.BigDecimal(entidadeVelha.getAno().shortValue()) : null);
            stmt.setBigDecimal(4, entidadeVelha.getPeriodo() != null ? new java.math.BigDecimal(entidadeVelha.getPeriodo().byteValue()) : null);
            stmt.setTimestamp(5, entidadeVelha.getPrazo() != null ? new java.sql.Timestamp(entidadeVelha.getPrazo().getTime()) : null);
            stmt.setBigDecimal(6, entidadeVelha.getMin_parcelas() != null ? new java.math.BigDecimal(entidadeVelha.getMin_parcelas().shortValue()) : null);
            stmt.setBigDecimal(7, entidadeVelha.getMax_parcelas() != null ? new java.math.BigDecimal(entidadeVelha.getMax_parcelas().shortValue()) : null);
            stmt.setString(8, entidadeVelha.getGrupo_encargo());
            stmt.setString(9, entidadeVelha.getGrupo_desc());
            stmt.setString(10, entidadeVelha.getConsidera_primeira());
            stmt.setString(11, entidadeVelha.getFatura_cobranca());
            stmt.setString(12, entidadeVelha.getGera_boleto());
            stmt.setString(13, entidadeVelha.getMensagem());
            stmt.setString(14, entidadeVelha.getUtiliza_matricula());
            stmt.setString(15, entidadeVelha.getUtiliza_ingresso());
            stmt.setString(16, entidadeVelha.getLimita_num_max_parcela());
            stmt.setString(17, entidadeNova.getCurso());
            stmt.setBigDecimal(18, entidadeNova.getAno() != null ? new java.math.BigDecimal(entidadeNova.getAno().shortValue()) : null);
            stmt.setBigDecimal(19, entidadeNova.getPeriodo() != null ? new java.math.BigDecimal(entidadeNova.getPeriodo().byteValue()) : null);
            stmt.setTimestamp(20, entidadeNova.getPrazo() != null ? new java.sql.Timestamp(entidadeNova.getPrazo().getTime()) : null);
            stmt.setBigDecimal(21, entidadeNova.getMin_parcelas() != null ? new java.math.BigDecimal(entidadeNova.getMin_parcelas().shortValue()) : null);
            stmt.setBigDecimal(22, entidadeNova.getMax_parcelas() != null ? new java.math.BigDecimal(entidadeNova.getMax_parcelas().shortValue()) : null);
            stmt.setString(23, entidadeNova.getGrupo_encargo());
            stmt.setString(24, entidadeNova.getGrupo_desc());
            stmt.setString(25, entidadeNova.getConsidera_primeira());
            stmt.setString(26, entidadeNova.getFatura_cobranca());
            stmt.setString(27, entidadeNova.getGera_boleto());
            stmt.setString(28, entidadeNova.getMensagem());
            stmt.setString(29, entidadeNova.getUtiliza_matricula());
            stmt.setString(30, entidadeNova.getUtiliza_ingresso());
            stmt.setString(31, entidadeNova.getLimita_num_max_parcela());

            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.execute();
            // This is the only output read. The new-row slots are bound as inputs only and are not
            // registered, so nothing else could be read back.
            erro = stmt.getString(1);

        } catch (java.sql.SQLException e) {
                    if (e.getErrorCode() > 50000) {
                        throw new TechneApplicationException(e.getMessage());
                    } else {
                        throw new TechneApplicationException(e.getMessage());
                    }
            }
            return erro;
    }

    /**
     * Calls a_APrD with the same sixteen-slot layout as executePrI and writes every column back
     * into the entity, so the procedure can change the row object that is about to be removed. The
     * method returns null when the procedure is absent, and otherwise returns the slot 1 text.
     */
    @Override
    protected String executePrD(Ly_opcoes_parcela_cobr entidade) {

        if (!existeEP("a_APrD_LY_OPCOES_PARCELA_COBR")) {
                return null;
            }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_OPCOES_PARCELA_COBR(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

            stmt.setString(1, null);
            stmt.setString(2, entidade.getCurso());
            stmt.setBigDecimal(3, entidade.getAno() != null ? new java.math.BigDecimal(entidade.getAno().shortValue()) : null);
            stmt.setBigDecimal(4, entidade.getPeriodo() != null ? new java.math.BigDecimal(entidade.getPeriodo().byteValue()) : null);
            stmt.setTimestamp(5, entidade.getPrazo() != null ? new java.sql.Timestamp(entidade.getPrazo().getTime()) : null);
            stmt.setBigDecimal(6, entidade.getMin_parcelas() != null ? new java.math.BigDecimal(entidade.getMin_parcelas().shortValue()) : null);
            stmt.setBigDecimal(7, entidade.getMax_parcelas() != null ? new java.math.BigDecimal(entidade.getMax_parcelas().shortValue()) : null);
            stmt.setString(8, entidade.getGrupo_encargo());
            stmt.setString(9, entidade.getGrupo_desc());
            stmt.setString(10, entidade.getConsidera_primeira());
            stmt.setString(11, entidade.getFatura_cobranca());
            stmt.setString(12, entidade.getGera_boleto());
            stmt.setString(13, entidade.getMensagem());
            stmt.setString(14, entidade.getUtiliza_matricula());
            stmt.setString(15, entidade.getUtiliza_ingresso());
            stmt.setString(16, entidade.getLimita_num_max_parcela());

            // Slots 2 to 16 are registered with the same types as in executePrI, so the column
            // read-back below matches the insert path slot for slot.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.VARCHAR);
            stmt.registerOutParameter(3, Types.NUMERIC);
            stmt.registerOutParameter(4, Types.NUMERIC);
            stmt.registerOutParameter(5, Types.TIMESTAMP);
            stmt.registerOutParameter(6, Types.NUMERIC);
            stmt.registerOutParameter(7, Types.NUMERIC);
            stmt.registerOutParameter(8, Types.VARCHAR);
            stmt.registerOutParameter(9, Types.VARCHAR);
            stmt.registerOutParameter(10, Types.CHAR);
            stmt.registerOutParameter(11, Types.CHAR);
            stmt.registerOutParameter(12, Types.CHAR);
            stmt.registerOutParameter(13, Types.VARCHAR);
            stmt.registerOutParameter(14, Types.CHAR);
            stmt.registerOutParameter(15, Types.CHAR);
            stmt.registerOutParameter(16, Types.CHAR);
            stmt.execute();
            erro = stmt.getString(1);

            entidade.setCurso(stmt.getString(2));
            // getShort maps an SQL NULL out value to 0 for ano, min_parcelas and max_parcelas;
            // periodo keeps null.
            entidade.setAno(stmt.getShort(3));
            // The getObject test keeps a returned null periodo as null, in the same way as the
            // insert path.
            entidade.setPeriodo(stmt.getObject(4) == null ? null : stmt.getByte(4));
            entidade.setPrazo(stmt.getTimestamp(5));
            entidade.setMin_parcelas(stmt.getShort(6));
            entidade.setMax_parcelas(stmt.getShort(7));
            entidade.setGrupo_encargo(stmt.getString(8));
            entidade.setGrupo_desc(stmt.getString(9));
            entidade.setConsidera_primeira(stmt.getString(10));
            entidade.setFatura_cobranca(stmt.getString(11));
            entidade.setGera_boleto(stmt.getString(12));
            entidade.setMensagem(stmt.getString(13));
            entidade.setUtiliza_matricula(stmt.getString(14));
            entidade.setUtiliza_ingresso(stmt.getString(15));
            entidade.setLimita_num_max_parcela(stmt.getString(16));

        } catch (java.sql.SQLException e) {
                    // Failures are rethrown as TechneApplicationException with the driver's
                    // message; the entity may already have been partly overwritten if reading back
                    // failed midway.
                    if (e.getErrorCode() > 50000) {
                        throw new TechneApplicationException(e.getMessage());
                    } else {
                        throw new TechneApplicationException(e.getMessage());
                    }
            }
            return erro;
    }

    /**
     * Sends the sixteen column values to a_APoD and returns only the slot 1 string, leaving the
     * entity untouched; like the others, it returns null when existeEP reports that the procedure
     * is absent.
     */
    @Override
    protected String executePoD(Ly_opcoes_parcela_cobr entidade) {

        if (!existeEP("a_APoD_LY_OPCOES_PARCELA_COBR")) {
                return null;
            }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_OPCOES_PARCELA_COBR(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

            stmt.setString(1, null);
            stmt.setString(2, entidade.getCurso());
            stmt.setBigDecimal(3, entidade.getAno() != null ? new java.math.BigDecimal(entidade.getAno().shortValue()) : null);
            stmt.setBigDecimal(4, entidade.getPeriodo() != null ? new java.math.BigDecimal(entidade.getPeriodo().byteValue()) : null);
            stmt.setTimestamp(5, entidade.getPrazo() != null ? new java.sql.Timestamp(entidade.getPrazo().getTime()) : null);
            stmt.setBigDecimal(6, entidade.getMin_parcelas() != null ? new java.math.BigDecimal(entidade.getMin_parcelas().shortValue()) : null);
            stmt.setBigDecimal(7, entidade.getMax_parcelas() != null ? new java.math.BigDecimal(entidade.getMax_parcelas().shortValue()) : null);
            stmt.setString(8, entidade.getGrupo_encargo());
            stmt.setString(9, entidade.getGrupo_desc());
            stmt.setString(10, entidade.getConsidera_primeira());
            stmt.setString(11, entidade.getFatura_cobranca());
            stmt.setString(12, entidade.getGera_boleto());
            stmt.setString(13, entidade.getMensagem());
            stmt.setString(14, entidade.getUtiliza_matricula());
            stmt.setString(15, entidade.getUtiliza_ingresso());
            stmt.setString(16, entidade.getLimita_num_max_parcela());

            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.execute();
            // Slot 1 is the only output registered, so it is the only value read after execute.
            erro = stmt.getString(1);

        } catch (java.sql.SQLException e) {
                    // Every SQLException is turned into a TechneApplicationException with the
                    // driver's message, on both sides of the error-code test.
                    if (e.getErrorCode() > 50000) {
                        throw new TechneApplicationException(e.getMessage());
                    } else {
                        throw new TechneApplicationException(e.getMessage());
                    }
            }
            return erro;
    }


}
