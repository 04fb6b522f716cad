package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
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
import techne.lyceum.nucleo.tabela.Ly_atividades_complementares_aux;

//Classe DAO do Ly_atividades_complementares_aux
public abstract class ServicoAtividadesComplementaresAuxDAOBase extends ServicoDAO<Ly_atividades_complementares_aux> {

    /**
     * Table name for this DAO; the procedure names below end with the same
     * LY_atividades_complementares_aux spelling.
     */
    public String getTabela() {
        return "LY_atividades_complementares_aux";
    }

    /**
     * Builds a fresh column metadata list on each call, one DataMap per column, in table order.
     * The sizes given here match the limits enforced in validarTamanhoCampos, so a change to one
     * should be mirrored in the other.
     */
    public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList();

		// Every entry carries the same three keys, nomeColuna, tipoColuna and tamanhoColuna, with
		// the size stored as an Integer.
		DataMap aluno = new DataMap();
		aluno.put("nomeColuna", "ALUNO");
		aluno.put("tipoColuna", "T_CODIGO");
		aluno.put("tamanhoColuna", 20);
		listaColunas.add(aluno);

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

		DataMap atividade = new DataMap();
		atividade.put("nomeColuna", "ATIVIDADE");
		atividade.put("tipoColuna", "T_CODIGO");
		atividade.put("tamanhoColuna", 20);
		listaColunas.add(atividade);

		DataMap descricao = new DataMap();
		descricao.put("nomeColuna", "DESCRICAO");
		descricao.put("tipoColuna", "varchar");
		descricao.put("tamanhoColuna", 255);
		listaColunas.add(descricao);

		// CH is numeric with size 9; validarTamanhoCampos enforces this as a limit on BigDecimal
		// precision, not on string length.
		DataMap ch = new DataMap();
		ch.put("nomeColuna", "CH");
		ch.put("tipoColuna", "numeric");
		ch.put("tamanhoColuna", 9);
		listaColunas.add(ch);

		DataMap instituicao = new DataMap();
		instituicao.put("nomeColuna", "INSTITUICAO");
		instituicao.put("tipoColuna", "T_CODIGO");
		instituicao.put("tamanhoColuna", 20);
		listaColunas.add(instituicao);

		DataMap tipo_ativ_compl = new DataMap();
		tipo_ativ_compl.put("nomeColuna", "TIPO_ATIV_COMPL");
		tipo_ativ_compl.put("tipoColuna", "T_CODIGO");
		tipo_ativ_compl.put("tamanhoColuna", 20);
		listaColunas.add(tipo_ativ_compl);

		// Both date columns are declared with size 23, but validarTamanhoCampos does not check
		// either date.
		DataMap data_inicio = new DataMap();
		data_inicio.put("nomeColuna", "DATA_INICIO");
		data_inicio.put("tipoColuna", "T_DATA");
		data_inicio.put("tamanhoColuna", 23);
		listaColunas.add(data_inicio);

		DataMap data_fim = new DataMap();
		data_fim.put("nomeColuna", "DATA_FIM");
		data_fim.put("tipoColuna", "T_DATA");
		data_fim.put("tamanhoColuna", 23);
		listaColunas.add(data_fim);

		// Ten entries are returned, ALUNO through DATA_FIM.
		return listaColunas;
	}

    /**
     * Resolves a message key in two steps. If MensagemLyceum.get returns something other than the
     * key itself, that localized text wins; otherwise the hard-coded Portuguese default for that
     * key is used. Keys are compared with exact, case-sensitive equals, and a null key would throw
     * NullPointerException at the first comparison.
     */
    public String getErrorMessage(String chave) {
        
        if (chave.equals("lyceum.ly_atividades_complementares_aux.cadastro.campo.aluno.nao.informado")) {
            // MensagemLyceum.get is called twice on a hit, once to test and once to return, so
            // both calls must give the same result for the test to be meaningful.
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Campo aluno não informado.";
        }
        
        if (chave.equals("lyceum.ly_atividades_complementares_aux.cadastro.tamanho.campo.aluno.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo aluno não permitido.";
        }
        
        if (chave.equals("lyceum.ly_atividades_complementares_aux.cadastro.campo.ano.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Campo ano não informado.";
        }
        
        if (chave.equals("lyceum.ly_atividades_complementares_aux.cadastro.tamanho.campo.ano.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo ano não permitido.";
        }
        
        if (chave.equals("lyceum.ly_atividades_complementares_aux.cadastro.campo.periodo.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Campo periodo não informado.";
        }
        
        if (chave.equals("lyceum.ly_atividades_complementares_aux.cadastro.tamanho.campo.periodo.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo periodo não permitido.";
        }
        
        if (chave.equals("lyceum.ly_atividades_complementares_aux.cadastro.campo.atividade.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Campo atividade não informado.";
        }
        
        if (chave.equals("lyceum.ly_atividades_complementares_aux.cadastro.tamanho.campo.atividade.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo atividade não permitido.";
        }
        
        if (chave.equals("lyceum.ly_atividades_complementares_aux.cadastro.campo.descricao.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Campo descricao não informado.";
        }
        
        if (chave.equals("lyceum.ly_atividades_complementares_aux.cadastro.tamanho.campo.descricao.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo descricao não permitido.";
        }
        
        // Raised by validarTamanhoCampos when CH, after rounding to two decimals, has more than 9
        // significant digits.
        if (chave.equals("lyceum.ly_atividades_complementares_aux.cadastro.tamanho.campo.ch.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo ch não permitido.";
        }
        
        if (chave.equals("lyceum.ly_atividades_complementares_aux.cadastro.precisao.campo.ch.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Precisão do campo ch não permitido.";
        }
        
        if (chave.equals("lyceum.ly_atividades_complementares_aux.cadastro.campo.instituicao.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Campo instituicao não informado.";
        }
        
        if (chave.equals("lyceum.ly_atividades_complementares_aux.cadastro.tamanho.campo.instituicao.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo instituicao não permitido.";
        }
        
        if (chave.equals("lyceum.ly_atividades_complementares_aux.cadastro.tamanho.campo.tipo_ativ_compl.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo tipo_ativ_compl não permitido.";
        }
        
        // Used by validarPrimaryKey for removal and update when the key is not found in the
        // repository.
        if (chave.equals("lyceum.ly_atividades_complementares_aux.cadastro.atividadescomplementaresaux.nao.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "AtividadesComplementaresAux não cadastrado.";
        }
        
        // Used by validarPrimaryKey on insertion when a row with the same key already exists.
        if (chave.equals("lyceum.ly_atividades_complementares_aux.cadastro.atividadescomplementaresaux.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "AtividadesComplementaresAux já cadastrado.";
        }
        
        // The six foreign-key keys from here down are not written literally at their call sites;
        // the FK validators build them by inserting the lower-cased operation name, so the
        // "insercao" and "alteracao" segments here must match that text exactly.
        if (chave.equals("lyceum.ly_atividades_complementares_aux.cadastro.insercao.nao.permitida.nao.existe.tipoativcompl.associado.a.atividadescomplementaresaux")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Inserção não permitida: não existe TipoAtivCompl associado a AtividadesComplementaresAux.";
        }
        
        if (chave.equals("lyceum.ly_atividades_complementares_aux.cadastro.alteracao.nao.permitida.nao.existe.tipoativcompl.associado.a.atividadescomplementaresaux")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Alteração não permitida: não existe TipoAtivCompl associado a AtividadesComplementaresAux.";
        }
        
        if (chave.equals("lyceum.ly_atividades_complementares_aux.cadastro.insercao.nao.permitida.nao.existe.aluno.associado.a.atividadescomplementaresaux")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Inserção não permitida: não existe Aluno associado a AtividadesComplementaresAux.";
        }
        
        if (chave.equals("lyceum.ly_atividades_complementares_aux.cadastro.alteracao.nao.permitida.nao.existe.aluno.associado.a.atividadescomplementaresaux")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Alteração não permitida: não existe Aluno associado a AtividadesComplementaresAux.";
        }
        
        if (chave.equals("lyceum.ly_atividades_complementares_aux.cadastro.insercao.nao.permitida.nao.existe.periodoletivo.associado.a.atividadescomplementaresaux")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Inserção não permitida: não existe PeriodoLetivo associado a AtividadesComplementaresAux.";
        }
        
        if (chave.equals("lyceum.ly_atividades_complementares_aux.cadastro.alteracao.nao.permitida.nao.existe.periodoletivo.associado.a.atividadescomplementaresaux")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Alteração não permitida: não existe PeriodoLetivo associado a AtividadesComplementaresAux.";
        }
        // An unknown key is returned unchanged, so the exception message falls back to the key
        // string itself.
        return chave;
    }

    // validacao para not null
    protected void validarNull(Ly_atividades_complementares_aux entidade, boolean validaIdentity) {
        // Checks required fields in a fixed order and throws LyceumException for the first one
        // that Validacoes.ehNullOuVazio reports as missing. With both aluno and ano missing, only
        // the aluno message is raised. CH, TIPO_ATIV_COMPL and the two dates are not required
        // here.
        if (Validacoes.ehNullOuVazio(entidade.getAluno())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_atividades_complementares_aux.cadastro.campo.aluno.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getAno())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_atividades_complementares_aux.cadastro.campo.ano.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getPeriodo())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_atividades_complementares_aux.cadastro.campo.periodo.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getAtividade())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_atividades_complementares_aux.cadastro.campo.atividade.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getDescricao())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_atividades_complementares_aux.cadastro.campo.descricao.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getInstituicao())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_atividades_complementares_aux.cadastro.campo.instituicao.nao.informado"));
        }

    }

    // validacao para tamanho de campo
    protected void validarTamanhoCampos(Ly_atividades_complementares_aux entidade) {
        // Each text field is checked only when non-null, and a value longer than its column size
        // fails. An aluno of 21 characters is rejected; one of exactly 20 passes.
        if (entidade.getAluno() != null) {
            if (entidade.getAluno().length() > 20) {
                throw new LyceumException(getErrorMessage("lyceum.ly_atividades_complementares_aux.cadastro.tamanho.campo.aluno.nao.permitido"));
            }
        }
        // Ano is measured by the length of its decimal text. 2024 becomes "2024" (length 4) and
        // passes, while 12345 becomes "12345" (length 5) and is rejected; a minus sign counts too,
        // so -123 has length 4.
        if (entidade.getAno() != null) {
            if (entidade.getAno().toString().length() > 4) {
                throw new LyceumException(getErrorMessage("lyceum.ly_atividades_complementares_aux.cadastro.tamanho.campo.ano.nao.permitido"));
            }
        }
        // Periodo follows the same rule with a limit of 2 characters: 12 passes, while 100 becomes
        // "100" (length 3) and fails.
        if (entidade.getPeriodo() != null) {
            if (entidade.getPeriodo().toString().length() > 2) {
                throw new LyceumException(getErrorMessage("lyceum.ly_atividades_complementares_aux.cadastro.tamanho.campo.periodo.nao.permitido"));
            }
        }
        if (entidade.getAtividade() != null) {
            if (entidade.getAtividade().length() > 20) {
                throw new LyceumException(getErrorMessage("lyceum.ly_atividades_complementares_aux.cadastro.tamanho.campo.atividade.nao.permitido"));
            }
        }
        if (entidade.getDescricao() != null) {
            if (entidade.getDescricao().length() > 255) {
                throw new LyceumException(getErrorMessage("lyceum.ly_atividades_complementares_aux.cadastro.tamanho.campo.descricao.nao.permitido"));
            }
        }
        // CH is checked only when ehNullOuVazio does not flag it.
        if (!Validacoes.ehNullOuVazio(entidade.getCh())) {
            BigDecimal number = entidade.getCh();

            // The value is first rounded to two decimal places with HALF_UP, then trailing zeros
            // are dropped, so only significant digits count. 1234567.125 becomes 1234567.13
            // (precision 9), and 100.00 becomes 1E+2 (precision 1).
            number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();

            if (number != null) {
                // 123456789.5 rounds to 123456789.50, strips to 123456789.5 with precision 10, and
                // is rejected. 12345678.5 has precision 9 and passes.
                if (number.precision() > 9) {
                    throw new LyceumException(getErrorMessage("lyceum.ly_atividades_complementares_aux.cadastro.tamanho.campo.ch.nao.permitido"));
                }
            }
        }
        if (entidade.getInstituicao() != null) {
            if (entidade.getInstituicao().length() > 20) {
                throw new LyceumException(getErrorMessage("lyceum.ly_atividades_complementares_aux.cadastro.tamanho.campo.instituicao.nao.permitido"));
            }
        }
        // TIPO_ATIV_COMPL is optional, since validarNull does not require it, but a non-null value
        // is still limited to 20 characters.
        if (entidade.getTipo_ativ_compl() != null) {
            if (entidade.getTipo_ativ_compl().length() > 20) {
                throw new LyceumException(getErrorMessage("lyceum.ly_atividades_complementares_aux.cadastro.tamanho.campo.tipo_ativ_compl.nao.permitido"));
            }
        }

    }

    /**
     * Dispatches on the operation. Insertion checks only the new entity, removal checks only the
     * old one, and alteration checks the new entity before the old, so a fault in the new values
     * is reported first. Any other operation value passes without checks.
     */
    @Override
    //validacao dos campos do objeto
    protected void validarCampos(Ly_atividades_complementares_aux entidadeVelha, Ly_atividades_complementares_aux entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO) {
            // For insertion entidadeVelha is not touched, so it may be null.
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);
        } else if (operacao == OperacaoDAO.REMOCAO) {
            // For removal only entidadeVelha is read, so entidadeNova may be null.
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);

            // On update the old entity must also satisfy the same rules; an old row that was
            // stored without a required field blocks the update.
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }
    }

    /**
     * Checks key existence through getRepositorio().existePK against the
     * Ly_atividades_complementares_aux class. The rule depends on the operation: removal needs an
     * existing key, update needs the new key to exist when it is given, and insertion needs a
     * given key to be absent.
     */
    @Override
    //vefica se a entidadeNova/entidadeVelha ja existe
    protected void validarPrimaryKey(Ly_atividades_complementares_aux entidadeVelha, Ly_atividades_complementares_aux entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            // For removal a null key is rejected with the "não cadastrado" message, just as an
            // unknown key is.
            if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_atividades_complementares_aux.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_atividades_complementares_aux.cadastro.atividadescomplementaresaux.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // For update a null new key skips the lookup, and a non-null key that is not found is
            // rejected.
            if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_atividades_complementares_aux.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_atividades_complementares_aux.cadastro.atividadescomplementaresaux.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.INSERCAO) {
            // For insertion a null key skips the lookup, so only a duplicate of an existing key is
            // rejected, with the "já cadastrado" message.
            if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_atividades_complementares_aux.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_atividades_complementares_aux.cadastro.atividadescomplementaresaux.ja.cadastrado"));
            }
        }
    }

    /**
     * Verifies that a given TIPO_ATIV_COMPL exists in LY_TIPO_ATIV_COMPL. The check runs only on
     * insertion or update; removal returns without any query.
     */
    protected void validarForeignKeyFkLyAtivComplTipoAtivCom(Ly_atividades_complementares_aux entidadeVelha, Ly_atividades_complementares_aux entidadeNova, OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            // So faz a validacao no caso de Insert ou se a chave 
            //anterior/nova for diferente do valor atual, caso tenha sido informado

            if (entidadeNova.getTipo_ativ_compl() == null) {//verifica se o valor eh nulo e sai fora
                // The column is optional, so a null type means there is nothing to check.
                return;
            }

            if (operacao == OperacaoDAO.ALTERACAO) {
                // On update an unchanged type skips the query. This reads entidadeVelha, so the
                // old entity must not be null here.
                if (entidadeNova.getTipo_ativ_compl().equals(entidadeVelha.getTipo_ativ_compl())) {
                    return;
                }
            }

            // SELECT DISTINCT 1 only tests for existence, and the value is passed as the named
            // parameter :tipo_ativ_compl through the params map, not joined into the SQL text.
            StringBuilder query = new StringBuilder(" SELECT DISTINCT 1 FROM LY_TIPO_ATIV_COMPL WHERE ");
            query.append(" LY_TIPO_ATIV_COMPL.TIPO_ATIV_COMPL = :tipo_ativ_compl ");
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("tipo_ativ_compl", entidadeNova.getTipo_ativ_compl());

            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                // The key is built from the lower-cased operation text. For ALTERACAO this gives
                // "lyceum.ly_atividades_complementares_aux.cadastro.alteracao.nao.permitida.nao.existe.tipoativcompl.associado.a.atividadescomplementaresaux",
                // which getErrorMessage resolves; any other text would fall back to the raw key.
                throw new LyceumException(
                        getErrorMessage(
                                new StringBuilder("lyceum.ly_atividades_complementares_aux.cadastro.")
                                        .append(operacao.toString().toLowerCase())
                                        .append(".nao.permitida.nao.existe.tipoativcompl.associado.a.atividadescomplementaresaux")
                                        .toString()
                        )
                );
            }
        }
    }
    /**
     * Same pattern as the type check, against LY_ALUNO.ALUNO. validarNull already rejects a
     * missing aluno, so the null return below matters only if this method is called without
     * validarCampos.
     */
    protected void validarForeignKeyFkLyAtivCompLyAluno(Ly_atividades_complementares_aux entidadeVelha, Ly_atividades_complementares_aux entidadeNova, OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            // So faz a validacao no caso de Insert ou se a chave 
            //anterior/nova for diferente do valor atual, caso tenha sido informado

            if (entidadeNova.getAluno() == null) {//verifica se o valor eh nulo e sai fora
                return;
            }

            if (operacao == OperacaoDAO.ALTERACAO) {
                // An update that keeps the same student skips the query entirely.
                if (entidadeNova.getAluno().equals(entidadeVelha.getAluno())) {
                    return;
                }
            }

            // The new aluno is bound as :aluno, and a missing match raises the insercao or
            // alteracao variant of the aluno message.
            StringBuilder query = new StringBuilder(" SELECT DISTINCT 1 FROM LY_ALUNO WHERE ");
            query.append(" LY_ALUNO.ALUNO = :aluno ");
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("aluno", entidadeNova.getAluno());

            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(
                        getErrorMessage(
                                new StringBuilder("lyceum.ly_atividades_complementares_aux.cadastro.")
                                        .append(operacao.toString().toLowerCase())
                                        .append(".nao.permitida.nao.existe.aluno.associado.a.atividadescomplementaresaux")
                                        .toString()
                        )
                );
            }
        }
    }
    /**
     * Checks that the (ANO, PERIODO) pair exists in LY_PERIODO_LETIVO. Both parts must match the
     * same row, because the query uses AND.
     */
    protected void validarForeignKeyFkLyAtivCompLyPerio(Ly_atividades_complementares_aux entidadeVelha, Ly_atividades_complementares_aux entidadeNova, OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            // So faz a validacao no caso de Insert ou se a chave 
            //anterior/nova for diferente do valor atual, caso tenha sido informado

            if (entidadeNova.getAno() == null || entidadeNova.getPeriodo() == null) {//verifica se o valor eh nulo e sai fora
                // If either part is null, the pair is not checked at all.
                return;
            }

            if (operacao == OperacaoDAO.ALTERACAO) {
                // The query is skipped only when both ano and periodo equal the old values;
                // changing just one of them triggers a lookup. For example, moving from 2023/1 to
                // 2023/2 queries for 2023 and 2, and fails if no period 2 exists for 2023.
                if (entidadeNova.getAno().equals(entidadeVelha.getAno()) && entidadeNova.getPeriodo().equals(entidadeVelha.getPeriodo())) {
                    return;
                }
            }

            StringBuilder query = new StringBuilder(" SELECT DISTINCT 1 FROM LY_PERIODO_LETIVO WHERE ");
            query.append(" LY_PERIODO_LETIVO.ANO = :ano ");
            query.append(" AND ");
            query.append(" LY_PERIODO_LETIVO.PERIODO = :periodo ");
            Map<String, Object> params = new HashMap<String, Object>();
            // The wrapper values are placed in the map as they are, without the BigDecimal
            // conversion the procedure calls use.
            params.put("ano", entidadeNova.getAno());
            params.put("periodo", entidadeNova.getPeriodo());

            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(
                        getErrorMessage(
                                new StringBuilder("lyceum.ly_atividades_complementares_aux.cadastro.")
                                        .append(operacao.toString().toLowerCase())
                                        .append(".nao.permitida.nao.existe.periodoletivo.associado.a.atividadescomplementaresaux")
                                        .toString()
                        )
                );
            }
        }
    }

    /**
     * Runs the three foreign-key checks in a fixed order (activity type, student, period), so when
     * several are invalid, the type error is the one reported.
     */
    @Override
    //valida as chaves estrangeiras associadas com o objeto
    protected void validarForeignKey(Ly_atividades_complementares_aux entidadeVelha, Ly_atividades_complementares_aux entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkLyAtivComplTipoAtivCom(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyAtivCompLyAluno(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyAtivCompLyPerio(entidadeVelha, entidadeNova, operacao);
	}
    /**
     * Calls the optional pre-insert procedure. If existeEP reports that it does not exist, the
     * method returns null without touching the database. Otherwise parameters 2 to 11 carry the
     * entity's columns in and out, so the procedure can rewrite the entity before it is inserted,
     * and parameter 1 returns an error text.
     */
    @Override
    protected String executePrI(Ly_atividades_complementares_aux entidade) {

        if (!existeEP("a_APrI_LY_atividades_complementares_aux")) {
            return null;
        }

        // try-with-resources below closes only the statement; the connection obtained here is not
        // closed by this method.
        Connection conn = getRepositorio().getConnection();
        String erro = "";

        // The eleven placeholders are the error slot followed by the ten columns in the order of
        // getDefinicaoColunas.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_atividades_complementares_aux(?,?,?,?,?,?,?,?,?,?,?)}")) {
            // Parameter 1 goes in as NULL and is read back after execution as the result string.
            stmt.setString(1, null);
            stmt.setString(2, entidade.getAluno());
            // ano and periodo are sent as BigDecimal built from their integer values, matching the
            // NUMERIC output registration; null is bound as SQL NULL.
            stmt.setBigDecimal(3, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
            stmt.setBigDecimal(4, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo()) : null);
            stmt.setString(5, entidade.getAtividade());
            stmt.setString(6, entidade.getDescricao());
            stmt.setBigDecimal(7, entidade.getCh());
            stmt.setString(8, entidade.getInstituicao());
            stmt.setString(9, entidade.getTipo_ativ_compl());
            // Each date is passed as a java.sql.Timestamp built from getTime() of the entity's
            // value; a null date is bound as SQL NULL.
            stmt.setTimestamp(10, entidade.getData_inicio() != null ? new java.sql.Timestamp(entidade.getData_inicio().getTime()) : null);
            stmt.setTimestamp(11, entidade.getData_fim() != null ? new java.sql.Timestamp(entidade.getData_fim().getTime()) : null);

            // Registering parameters 1 to 11 as outputs makes them in/out; the SQL types here must
            // agree with the getters used after execute.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.VARCHAR);
            stmt.registerOutParameter(3, Types.NUMERIC);
            stmt.registerOutParameter(4, Types.NUMERIC);
            stmt.registerOutParameter(5, Types.VARCHAR);
            stmt.registerOutParameter(6, Types.VARCHAR);
            stmt.registerOutParameter(7, Types.NUMERIC);
            stmt.registerOutParameter(8, Types.VARCHAR);
            stmt.registerOutParameter(9, Types.VARCHAR);
            stmt.registerOutParameter(10, Types.TIMESTAMP);
            stmt.registerOutParameter(11, Types.TIMESTAMP);

            stmt.execute();

            // Every column is copied back from the procedure, so values the procedure does not
            // change simply return unchanged.
            erro = stmt.getString(1);
            entidade.setAluno(stmt.getString(2));
            // getShort and getByte return 0 for SQL NULL under JDBC, so a null ano or periodo
            // coming back from the procedure becomes 0 on the entity. The values are also narrowed
            // to short and byte.
            entidade.setAno(stmt.getShort(3));
            entidade.setPeriodo(stmt.getByte(4));
            entidade.setAtividade(stmt.getString(5));
            entidade.setDescricao(stmt.getString(6));
            entidade.setCh(stmt.getBigDecimal(7));
            entidade.setInstituicao(stmt.getString(8));
            entidade.setTipo_ativ_compl(stmt.getString(9));
            entidade.setData_inicio(stmt.getTimestamp(10));
            entidade.setData_fim(stmt.getTimestamp(11));
            // The value of parameter 1 becomes the method result for the caller to interpret.
            return erro;
        } catch (SQLException e) {
            // Both branches rethrow the driver's message as TechneApplicationException, so callers
            // see the same exception type whatever the error code.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }

        }

    }

    /**
     * Post-insert hook. It binds the same eleven inputs as executePrI, but only parameter 1 is an
     * output, so the entity is not modified, and null is returned when the procedure does not
     * exist.
     */
    @Override
    protected String executePoI(Ly_atividades_complementares_aux entidade) {

        if (!existeEP("a_APoI_LY_atividades_complementares_aux")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_atividades_complementares_aux(?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidade.getAluno());
            stmt.setBigDecimal(3, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
            stmt.setBigDecimal(4, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo()) : null);
            stmt.setString(5, entidade.getAtividade());
            stmt.setString(6, entidade.getDescricao());
            stmt.setBigDecimal(7, entidade.getCh());
            stmt.setString(8, entidade.getInstituicao());
            stmt.setString(9, entidade.getTipo_ativ_compl());
            stmt.setTimestamp(10, entidade.getData_inicio() != null ? new java.sql.Timestamp(entidade.getData_inicio().getTime()) : null);
            stmt.setTimestamp(11, entidade.getData_fim() != null ? new java.sql.Timestamp(entidade.getData_fim().getTime()) : null);

            // Only the error slot is registered; parameters 2 to 11 are inputs alone.
            stmt.registerOutParameter(1, Types.VARCHAR);

            stmt.execute();

            // Returns whatever the procedure wrote into parameter 1.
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

    /**
     * Pre-update hook with 21 parameters: slot 1 for the error text, 2 to 11 for the old row and
     * 12 to 21 for the new row. The method takes entidadeNova first, but the old values are bound
     * first, so the two argument orders must not be confused. Only the new row is written back.
     */
    @Override
    protected String executePrU(Ly_atividades_complementares_aux entidadeNova, Ly_atividades_complementares_aux entidadeVelha) {

        if (!existeEP("a_APrU_LY_atividades_complementares_aux")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_atividades_complementares_aux(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            // Parameters 2 to 11 carry the old row as inputs only; they are never registered as
            // outputs.
            stmt.setString(2, entidadeVelha.getAluno());
            stmt.setBigDecimal(3, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno()) : null);
            stmt.setBigDecimal(4, entidadeVelha.getPeriodo() != null ? new BigDecimal(entidadeVelha.getPeriodo()) : null);
            stmt.setString(5, entidadeVelha.getAtividade());
            stmt.setString(6, entidadeVelha.getDescricao());
            stmt.setBigDecimal(7, entidadeVelha.getCh());
            stmt.setString(8, entidadeVelha.getInstituicao());
            stmt.setString(9, entidadeVelha.getTipo_ativ_compl());
            stmt.setTimestamp(10, entidadeVelha.getData_inicio() != null ? new java.sql.Timestamp(entidadeVelha.getData_inicio().getTime()) : null);
            stmt.setTimestamp(11, entidadeVelha.getData_fim() != null ? new java.sql.Timestamp(entidadeVelha.getData_fim().getTime()) : null);
            // Parameters 12 to 21 carry the new row in the same column order as 2 to 11, offset by
            // 10.
            stmt.setString(12, entidadeNova.getAluno());
            stmt.setBigDecimal(13, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno()) : null);
            stmt.setBigDecimal(14, entidadeNova.getPeriodo() != null ? new BigDecimal(entidadeNova.getPeriodo()) : null);
            stmt.setString(15, entidadeNova.getAtividade());
            stmt.setString(16, entidadeNova.getDescricao());
            stmt.setBigDecimal(17, entidadeNova.getCh());
            stmt.setString(18, entidadeNova.getInstituicao());
            stmt.setString(19, entidadeNova.getTipo_ativ_compl());
            stmt.setTimestamp(20, entidadeNova.getData_inicio() != null ? new java.sql.Timestamp(entidadeNova.getData_inicio().getTime()) : null);
            stmt.setTimestamp(21, entidadeNova.getData_fim() != null ? new java.sql.Timestamp(entidadeNova.getData_fim().getTime()) : null);

            // Registering 1 and 12 to 21 lets the procedure return an error and adjusted values
            // for the new row before the update.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(12, Types.VARCHAR);
            stmt.registerOutParameter(13, Types.NUMERIC);
            stmt.registerOutParameter(14, Types.NUMERIC);
            stmt.registerOutParameter(15, Types.VARCHAR);
            stmt.registerOutParameter(16, Types.VARCHAR);
            stmt.registerOutParameter(17, Types.NUMERIC);
            stmt.registerOutParameter(18, Types.VARCHAR);
            stmt.registerOutParameter(19, Types.VARCHAR);
            stmt.registerOutParameter(20, Types.TIMESTAMP);
            stmt.registerOutParameter(21, Types.TIMESTAMP);

            stmt.execute();

            erro = stmt.getString(1);
            entidadeNova.setAluno((stmt.getString(12)));
            // As in executePrI, a NULL ano or periodo from the procedure arrives here as 0.
            entidadeNova.setAno(stmt.getShort(13));
            entidadeNova.setPeriodo(stmt.getByte(14));
            entidadeNova.setAtividade((stmt.getString(15)));
            entidadeNova.setDescricao((stmt.getString(16)));
            entidadeNova.setCh(stmt.getBigDecimal(17));
            entidadeNova.setInstituicao((stmt.getString(18)));
            entidadeNova.setTipo_ativ_compl((stmt.getString(19)));
            entidadeNova.setData_inicio(stmt.getTimestamp(20));
            entidadeNova.setData_fim(stmt.getTimestamp(21));
            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }

        }

    }

    /**
     * Post-update hook, with the same 21 inputs as executePrU (old row at 2 to 11, new row at 12
     * to 21). Only parameter 1 is read back, so neither entity changes.
     */
    @Override
    protected String executePoU(Ly_atividades_complementares_aux entidadeNova, Ly_atividades_complementares_aux entidadeVelha) {

        if (!existeEP("a_APoU_LY_atividades_complementares_aux")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_atividades_complementares_aux(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidadeVelha.getAluno());
            stmt.setBigDecimal(3, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno()) : null);
            stmt.setBigDecimal(4, entidadeVelha.getPeriodo() != null ? new BigDecimal(entidadeVelha.getPeriodo()) : null);
            stmt.setString(5, entidadeVelha.getAtividade());
            stmt.setString(6, entidadeVelha.getDescricao());
            stmt.setBigDecimal(7, entidadeVelha.getCh());
            stmt.setString(8, entidadeVelha.getInstituicao());
            stmt.setString(9, entidadeVelha.getTipo_ativ_compl());
            stmt.setTimestamp(10, entidadeVelha.getData_inicio() != null ? new java.sql.Timestamp(entidadeVelha.getData_inicio().getTime()) : null);
            stmt.setTimestamp(11, entidadeVelha.getData_fim() != null ? new java.sql.Timestamp(entidadeVelha.getData_fim().getTime()) : null);
            stmt.setString(12, entidadeNova.getAluno());
            stmt.setBigDecimal(13, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno()) : null);
            stmt.setBigDecimal(14, entidadeNova.getPeriodo() != null ? new BigDecimal(entidadeNova.getPeriodo()) : null);
            stmt.setString(15, entidadeNova.getAtividade());
            stmt.setString(16, entidadeNova.getDescricao());
            stmt.setBigDecimal(17, entidadeNova.getCh());
            stmt.setString(18, entidadeNova.getInstituicao());
            stmt.setString(19, entidadeNova.getTipo_ativ_compl());
            stmt.setTimestamp(20, entidadeNova.getData_inicio() != null ? new java.sql.Timestamp(entidadeNova.getData_inicio().getTime()) : null);
            stmt.setTimestamp(21, entidadeNova.getData_fim() != null ? new java.sql.Timestamp(entidadeNova.getData_fim().getTime()) : null);

            // Only the error slot is an output; the row values are inputs alone.
            stmt.registerOutParameter(1, Types.VARCHAR);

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

    /**
     * Pre-delete hook with the same layout as executePrI, parameters 2 to 11 being in/out.
     * Whatever the procedure returns replaces the entity's fields before the delete proceeds.
     */
    @Override
    protected String executePrD(Ly_atividades_complementares_aux entidade) {

        if (!existeEP("a_APrD_LY_atividades_complementares_aux")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_atividades_complementares_aux(?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidade.getAluno());
            stmt.setBigDecimal(3, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
            stmt.setBigDecimal(4, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo()) : null);
            stmt.setString(5, entidade.getAtividade());
            stmt.setString(6, entidade.getDescricao());
            stmt.setBigDecimal(7, entidade.getCh());
            stmt.setString(8, entidade.getInstituicao());
            stmt.setString(9, entidade.getTipo_ativ_compl());
            stmt.setTimestamp(10, entidade.getData_inicio() != null ? new java.sql.Timestamp(entidade.getData_inicio().getTime()) : null);
            stmt.setTimestamp(11, entidade.getData_fim() != null ? new java.sql.Timestamp(entidade.getData_fim().getTime()) : null);

            // Every column is registered as an output, so the entity is overwritten after execute
            // even though this is a delete.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.VARCHAR);
            stmt.registerOutParameter(3, Types.NUMERIC);
            stmt.registerOutParameter(4, Types.NUMERIC);
            stmt.registerOutParameter(5, Types.VARCHAR);
            stmt.registerOutParameter(6, Types.VARCHAR);
            stmt.registerOutParameter(7, Types.NUMERIC);
            stmt.registerOutParameter(8, Types.VARCHAR);
            stmt.registerOutParameter(9, Types.VARCHAR);
            stmt.registerOutParameter(10, Types.TIMESTAMP);
            stmt.registerOutParameter(11, Types.TIMESTAMP);

            stmt.execute();

            erro = stmt.getString(1);
            entidade.setAluno(stmt.getString(2));
            // A NULL ano or periodo is stored as 0, and the narrowing to short and byte applies
            // here too.
            entidade.setAno(stmt.getShort(3));
            entidade.setPeriodo(stmt.getByte(4));
            entidade.setAtividade(stmt.getString(5));
            entidade.setDescricao(stmt.getString(6));
            entidade.setCh(stmt.getBigDecimal(7));
            entidade.setInstituicao(stmt.getString(8));
            entidade.setTipo_ativ_compl(stmt.getString(9));
            entidade.setData_inicio(stmt.getTimestamp(10));
            entidade.setData_fim(stmt.getTimestamp(11));
            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }

        }

    }

    /**
     * Post-delete hook, input only apart from the error slot; it returns null without a database
     * call when the procedure is absent.
     */
    @Override
    protected String executePoD(Ly_atividades_complementares_aux entidade) {

        if (!existeEP("a_APoD_LY_atividades_complementares_aux")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_atividades_complementares_aux(?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidade.getAluno());
            stmt.setBigDecimal(3, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
            stmt.setBigDecimal(4, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo()) : null);
            stmt.setString(5, entidade.getAtividade());
            stmt.setString(6, entidade.getDescricao());
            stmt.setBigDecimal(7, entidade.getCh());
            stmt.setString(8, entidade.getInstituicao());
            stmt.setString(9, entidade.getTipo_ativ_compl());
            stmt.setTimestamp(10, entidade.getData_inicio() != null ? new java.sql.Timestamp(entidade.getData_inicio().getTime()) : null);
            stmt.setTimestamp(11, entidade.getData_fim() != null ? new java.sql.Timestamp(entidade.getData_fim().getTime()) : null);

            // Parameter 1 is the only output, so the deleted entity's fields stay as they were
            // passed in.
            stmt.registerOutParameter(1, Types.VARCHAR);

            stmt.execute();

            erro = stmt.getString(1);
            return erro;
        } catch (SQLException e) {
            // Any SQLException surfaces as TechneApplicationException carrying the driver's
            // message text.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }

        }

    }

}
