/*
 * Validates and persists rows of LY_DADOS_NOTA_VEST by filling in the hooks of the generic
 * ServicoDAO. It describes the five columns with their types and sizes, rejects missing or
 * oversized fields, checks that a primary key does or does not exist depending on the operation,
 * and checks two references with SQL existence queries: LY_DADOS_VESTIBULAR by semestre, ano and
 * aluno, and LY_PROVA_VEST by provavest. Around insert, update and delete it calls an optional
 * stored procedure only when existeEP reports it, and otherwise returns null. Every failure
 * message passes through getErrorMessage, which prefers registered MensagemLyceum text over a
 * built-in Portuguese default.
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
import techne.lyceum.nucleo.tabela.Ly_dados_nota_vest;

/**
 * Abstract, so it is used through a subclass. The protected overrides below are the validation and
 * procedure hooks declared by ServicoDAO for this entity type.
 */
public abstract class ServicoDadosNotaVestDAOBase extends ServicoDAO<Ly_dados_nota_vest> {

    /**
     * Fixed table name. The validation queries further down name LY_DADOS_VESTIBULAR and
     * LY_PROVA_VEST directly instead of going through a method like this.
     */
    public String getTabela() {
        return "LY_DADOS_NOTA_VEST";
    }

    /**
     * Monta dinamicamente as colunas deste modelo
     */
    public List<DataMap> getDefinicaoColunas() {
        // Each column is a DataMap with the keys nomeColuna, tipoColuna and tamanhoColuna, added
        // in table order. The sizes 20, 4, 2, 20 and 15 are the same limits that
        // validarTamanhoCampos hard-codes, so a size change must be made in both places.
        List<DataMap> listaColunas = new ArrayList<DataMap>();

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

        DataMap semestre = new DataMap();
        semestre.put("nomeColuna", "SEMESTRE");
        semestre.put("tipoColuna", "T_SEMESTRE2");
        semestre.put("tamanhoColuna", 2);
        listaColunas.add(semestre);

        DataMap provavest = new DataMap();
        provavest.put("nomeColuna", "PROVAVEST");
        provavest.put("tipoColuna", "T_CODIGO");
        provavest.put("tamanhoColuna", 20);
        listaColunas.add(provavest);

        // NOTA_PADRONIZADA is declared as short text and not as a number, and the entity handles
        // it as a String of at most 15 characters.
        DataMap nota_padronizada = new DataMap();
        nota_padronizada.put("nomeColuna", "NOTA_PADRONIZADA");
        nota_padronizada.put("tipoColuna", "T_ALFASMALL");
        nota_padronizada.put("tamanhoColuna", 15);
        listaColunas.add(nota_padronizada);

        return listaColunas;
    }

    /**
     * Método para recuperar uma mensagem de erro específica. Usa a mensagem de MensagemLyceum quando houver uma
     * cadastrada para a chave; caso contrário, usa o texto padrão.
     *
     * @param chave Chave para ser buscada.
     * @return Retorna a mensagem de erro específica.
     */
    public String getErrorMessage(String chave) {
        // Every branch applies the same rule. MensagemLyceum.get is treated as returning the key
        // itself when no text is registered, so a result equal to the key selects the fallback.
        // For example, with no registered text for the aluno.nao.informado key, the method returns
        // "Campo aluno não informado.".
        if (chave.equals("lyceum.ly_dados_nota_vest.cadastro.campo.aluno.nao.informado")) {
            if (!chave.equals(techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave)))
                return techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave);
            else
                return "Campo aluno não informado.";
        } else if (chave.equals("lyceum.ly_dados_nota_vest.cadastro.tamanho.campo.aluno.nao.permitido")) {
            if (!chave.equals(techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave)))
                return techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave);
            else
                return "Tamanho do campo aluno não permitido.";
        } else if (chave.equals("lyceum.ly_dados_nota_vest.cadastro.campo.ano.nao.informado")) {
            if (!chave.equals(techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave)))
                return techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave);
            else
                return "Campo ano não informado.";
        } else if (chave.equals("lyceum.ly_dados_nota_vest.cadastro.tamanho.campo.ano.nao.permitido")) {
            if (!chave.equals(techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave)))
                return techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave);
            else
                return "Tamanho do campo ano não permitido.";
        } else if (chave.equals("lyceum.ly_dados_nota_vest.cadastro.campo.semestre.nao.informado")) {
            if (!chave.equals(techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave)))
                return techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave);
            else
                return "Campo semestre não informado.";
        } else if (chave.equals("lyceum.ly_dados_nota_vest.cadastro.tamanho.campo.semestre.nao.permitido")) {
            if (!chave.equals(techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave)))
                return techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave);
            else
                return "Tamanho do campo semestre não permitido.";
        } else if (chave.equals("lyceum.ly_dados_nota_vest.cadastro.campo.provavest.nao.informado")) {
            if (!chave.equals(techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave)))
                return techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave);
            else
                return "Campo provavest não informado.";
        } else if (chave.equals("lyceum.ly_dados_nota_vest.cadastro.tamanho.campo.provavest.nao.permitido")) {
            if (!chave.equals(techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave)))
                return techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave);
            else
                return "Tamanho do campo provavest não permitido.";
        } else if (chave.equals("lyceum.ly_dados_nota_vest.cadastro.campo.nota_padronizada.nao.informado")) {
            if (!chave.equals(techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave)))
                return techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave);
            else
                return "Campo nota_padronizada não informado.";
        } else if (chave.equals("lyceum.ly_dados_nota_vest.cadastro.tamanho.campo.nota_padronizada.nao.permitido")) {
            if (!chave.equals(techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave)))
                return techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave);
            else
                return "Tamanho do campo nota_padronizada não permitido.";
        } else if (chave.equals("lyceum.ly_dados_nota_vest.cadastro.dadosnotavest.nao.cadastrado")) {
            if (!chave.equals(techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave)))
                return techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave);
            else
                return "DadosNotaVest não cadastrado.";
        } else if (chave.equals("lyceum.ly_dados_nota_vest.cadastro.dadosnotavest.ja.cadastrado")) {
            if (!chave.equals(techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave)))
                return techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave);
            else
                return "DadosNotaVest já cadastrado.";
        } else if (chave.equals("lyceum.ly_dados_nota_vest.cadastro.insercao.nao.permitida.nao.existe.dadosvestibular.associado.a.dadosnotavest")) {
            if (!chave.equals(techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave)))
                return techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave);
            else
                return "Inserção não permitida: não existe DadosVestibular associado a DadosNotaVest.";
        } else if (chave.equals("lyceum.ly_dados_nota_vest.cadastro.alteracao.nao.permitida.nao.existe.dadosvestibular.associado.a.dadosnotavest")) {
            if (!chave.equals(techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave)))
                return techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave);
            else
                return "Alteração não permitida: não existe DadosVestibular associado a DadosNotaVest.";
        } else if (chave.equals("lyceum.ly_dados_nota_vest.cadastro.insercao.nao.permitida.nao.existe.provavest.associado.a.dadosnotavest")) {
            if (!chave.equals(techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave)))
                return techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave);
            else
                return "Inserção não permitida: não existe ProvaVest associado a DadosNotaVest.";
        } else if (chave.equals("lyceum.ly_dados_nota_vest.cadastro.alteracao.nao.permitida.nao.existe.provavest.associado.a.dadosnotavest")) {
            if (!chave.equals(techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave)))
                return techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave);
            else
                return "Alteração não permitida: não existe ProvaVest associado a DadosNotaVest.";
        }
        // Any key not matched above comes back unchanged, so a mistyped or dynamically built key
        // that fits no branch becomes the exception message verbatim.
        return chave;
    }

    /**
     * Checks the five columns in table order and throws LyceumException on the first one that
     * Validacoes.ehNullOuVazio flags, so only one missing field is reported per call. The check
     * set is the same whatever validaIdentity is.
     */
    protected void validarNull(Ly_dados_nota_vest entidade, boolean validaIdentity) {
        if (Validacoes.ehNullOuVazio(entidade.getAluno())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_dados_nota_vest.cadastro.campo.aluno.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getAno())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_dados_nota_vest.cadastro.campo.ano.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getSemestre())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_dados_nota_vest.cadastro.campo.semestre.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getProvavest())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_dados_nota_vest.cadastro.campo.provavest.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getNota_padronizada())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_dados_nota_vest.cadastro.campo.nota_padronizada.nao.informado"));
        }
    }

    /**
     * Null values are skipped here and left to validarNull. Numeric fields are measured by the
     * length of their decimal text. Ano 2024 gives "2024" (4, accepted) while 12345 fails.
     * Semestre 10 gives "10" (2, accepted) while -10 gives "-10" (3, rejected).
     */
    protected void validarTamanhoCampos(Ly_dados_nota_vest entidade) {
        if (entidade.getAluno() != null) {
            if (entidade.getAluno().length() > 20) {
                throw new LyceumException(getErrorMessage("lyceum.ly_dados_nota_vest.cadastro.tamanho.campo.aluno.nao.permitido"));
            }
        }
        if (entidade.getAno() != null) {
            // The limit of 4 is the length of the text form, so a sign counts as a character. For
            // example, -999 is 4 characters and passes.
            if (entidade.getAno().toString().length() > 4) {
                throw new LyceumException(getErrorMessage("lyceum.ly_dados_nota_vest.cadastro.tamanho.campo.ano.nao.permitido"));
            }
        }
        if (entidade.getSemestre() != null) {
            if (entidade.getSemestre().toString().length() > 2) {
                throw new LyceumException(getErrorMessage("lyceum.ly_dados_nota_vest.cadastro.tamanho.campo.semestre.nao.permitido"));
            }
        }
        if (entidade.getProvavest() != null) {
            if (entidade.getProvavest().length() > 20) {
                throw new LyceumException(getErrorMessage("lyceum.ly_dados_nota_vest.cadastro.tamanho.campo.provavest.nao.permitido"));
            }
        }
        if (entidade.getNota_padronizada() != null) {
            // Text fields are limited by String.length(), counted in UTF-16 units, against the
            // column sizes 20, 20 and 15.
            if (entidade.getNota_padronizada().length() > 15) {
                throw new LyceumException(getErrorMessage("lyceum.ly_dados_nota_vest.cadastro.tamanho.campo.nota_padronizada.nao.permitido"));
            }
        }
    }

    @Override
    protected void validarCampos(Ly_dados_nota_vest entidadeVelha, Ly_dados_nota_vest entidadeNova, OperacaoDAO operacao) {
        // Insert checks only the new entity and delete checks only the old one. An update checks
        // the new entity first, then the old one, so a fault in the new values is reported before
        // any fault in the stored values. Any other operation passes without checks.
        if (operacao == OperacaoDAO.INSERCAO) {
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);
        } else if (operacao == OperacaoDAO.REMOCAO) {
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }
    }

    @Override
    protected void validarPrimaryKey(Ly_dados_nota_vest entidadeVelha, Ly_dados_nota_vest entidadeNova, OperacaoDAO operacao) {
        // Delete requires the old key to be present and already stored. A null key is rejected
        // with the same "not registered" message as a key that was not found.
        if (operacao == OperacaoDAO.REMOCAO) {
            if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_dados_nota_vest.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_dados_nota_vest.cadastro.dadosnotavest.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // For an update, the key carried by the new entity must already exist. An update whose
            // new key values point to no stored row is rejected, while a null new key skips the
            // check.
            if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_dados_nota_vest.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_dados_nota_vest.cadastro.dadosnotavest.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.INSERCAO && entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_dados_nota_vest.class)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_dados_nota_vest.cadastro.dadosnotavest.ja.cadastrado"));
        }
    }

    /**
     * Reference check against LY_DADOS_VESTIBULAR, run only for insert and update. Delete is never
     * checked here.
     */
    protected void validarForeignKeyFkLyDadosDadosvestLyDados(Ly_dados_nota_vest entidadeVelha, Ly_dados_nota_vest entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            // If any part of the three-column reference is null, no lookup is done. On insert,
            // validarNull is what rejects such values.
            if (entidadeNova.getSemestre() == null || entidadeNova.getAno() == null || entidadeNova.getAluno() == null) {
                return;
            }

            // An update that keeps semestre, ano and aluno unchanged skips the query, so an
            // existing row whose reference has since disappeared can still be edited.
            if (operacao == OperacaoDAO.ALTERACAO
                    && entidadeNova.getSemestre().equals(entidadeVelha.getSemestre())
                    && entidadeNova.getAno().equals(entidadeVelha.getAno())
                    && entidadeNova.getAluno().equals(entidadeVelha.getAluno())) {
                return;
            }

            // Named parameters are bound by existeRegistroSql from the map below. SELECT DISTINCT
            // 1 only needs to tell whether at least one matching row exists.
            String query = " SELECT DISTINCT 1 FROM LY_DADOS_VESTIBULAR WHERE "
                    + " LY_DADOS_VESTIBULAR.SEMESTRE = :semestre "
                    + " AND  LY_DADOS_VESTIBULAR.ANO = :ano "
                    + " AND  LY_DADOS_VESTIBULAR.ALUNO = :aluno "
            ;
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("semestre", entidadeNova.getSemestre());
            params.put("ano", entidadeNova.getAno());
            params.put("aluno", entidadeNova.getAluno());

            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                // The key is built from operacao's lower-cased text. When that text is INSERCAO or
                // ALTERACAO, it matches a key in getErrorMessage. Otherwise getErrorMessage
                // returns the assembled key itself.
                throw new LyceumException(getErrorMessage("lyceum.ly_dados_nota_vest.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.dadosvestibular.associado.a.dadosnotavest"));
            }
        }
    }

    /**
     * Reference check of provavest against LY_PROVA_VEST, with the same rules as the check above:
     * insert and update only, skipped on null, and skipped on an update that keeps the value.
     */
    protected void validarForeignKeyFkLyDadosProvavestLyProva(Ly_dados_nota_vest entidadeVelha, Ly_dados_nota_vest entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getProvavest() == null) {
                return;
            }

            if (operacao == OperacaoDAO.ALTERACAO
                    && entidadeNova.getProvavest().equals(entidadeVelha.getProvavest())) {
                return;
            }

            String query = " SELECT DISTINCT 1 FROM LY_PROVA_VEST WHERE "
                    + " LY_PROVA_VEST.PROVAVEST = :provavest "
            ;
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("provavest", entidadeNova.getProvavest());

            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                // The message key is assembled the same way as in the LY_DADOS_VESTIBULAR check,
                // so the same lower-case spelling rule applies.
                throw new LyceumException(getErrorMessage("lyceum.ly_dados_nota_vest.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.provavest.associado.a.dadosnotavest"));
            }
        }
    }

    @Override
    protected void validarForeignKey(Ly_dados_nota_vest entidadeVelha, Ly_dados_nota_vest entidadeNova, OperacaoDAO operacao) {
        // The LY_DADOS_VESTIBULAR reference is checked before the LY_PROVA_VEST one, and the first
        // failure throws, so at most one reference error is reported.
        validarForeignKeyFkLyDadosDadosvestLyDados(entidadeVelha, entidadeNova, operacao);
        validarForeignKeyFkLyDadosProvavestLyProva(entidadeVelha, entidadeNova, operacao);
    }

    @Override
    protected String executePrI(Ly_dados_nota_vest entidade) {
        // When the procedure is not present, null is returned and the entity is untouched.
        // Otherwise the returned value is whatever the procedure writes into parameter 1.
        if (!existeEP("a_APrI_LY_DADOS_NOTA_VEST")) return null;
        // The connection comes from the repository and is not closed here. The try-with-resources
        // below closes only the CallableStatement.
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_DADOS_NOTA_VEST(?,?,?,?,?,?)}")) {
            // Parameter 1 is sent as null and registered as output. It is the channel the
            // procedure uses to return its error text.
            stmt.setString(1, null);
            stmt.setString(2, entidade.getAluno());
            // Ano is sent as a NUMERIC through shortValue and semestre through byteValue. For
            // example, ano 2024 becomes BigDecimal 2024 and semestre 2 becomes 2. Semestre values
            // within the two-character limit of validarTamanhoCampos fit a byte unchanged, and
            // null stays null.
            stmt.setBigDecimal(3, (entidade.getAno() != null) ? new BigDecimal((entidade.getAno()).shortValue()) : null);
            stmt.setBigDecimal(4, (entidade.getSemestre() != null) ? new BigDecimal((entidade.getSemestre()).byteValue()) : null);
            stmt.setString(5, entidade.getProvavest());
            stmt.setString(6, entidade.getNota_padronizada());
            // All six parameters are registered as in/out, so the procedure can hand back changed
            // column values as well as an error text.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            // The procedure's output replaces every field of the entity passed in. Whatever the
            // procedure changed is what the rest of the insert sees on this object.
            entidade.setAluno(stmt.getString(2));
            entidade.setAno(stmt.getShort(3));
            entidade.setSemestre(stmt.getByte(4));
            entidade.setProvavest(stmt.getString(5));
            entidade.setNota_padronizada(stmt.getString(6));
            return erro;
        } catch (SQLException e) {
            //se o código for maior que 50000, trata-se de um erro lógico de negócio procedural
            //lançar a mensagem sem acrescentar mais informações
            if (e.getErrorCode() > 50000)
                throw new TechneApplicationException(e.getMessage());
            else throw new TechneApplicationException(e.getMessage());
        }
    }

    @Override
    protected String executePoI(Ly_dados_nota_vest entidade) {
        // Same call shape as executePrI, but only parameter 1 is registered as output. The
        // entity's fields are sent to the procedure and are never overwritten. Every SQLException
        // is rethrown as TechneApplicationException carrying only its message.
        if (!existeEP("a_APoI_LY_DADOS_NOTA_VEST")) return null;
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        // The procedure takes six parameters: the error slot, then the five columns in table
        // order.
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_DADOS_NOTA_VEST(?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidade.getAluno());
            stmt.setBigDecimal(3, (entidade.getAno() != null) ? new BigDecimal((entidade.getAno()).shortValue()) : null);
            stmt.setBigDecimal(4, (entidade.getSemestre() != null) ? new BigDecimal((entidade.getSemestre()).byteValue()) : null);
            stmt.setString(5, entidade.getProvavest());
            stmt.setString(6, entidade.getNota_padronizada());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            return erro;
        } catch (SQLException e) {
            //se o código for maior que 50000, trata-se de um erro lógico de negócio procedural
            //lançar a mensagem sem acrescentar mais informações
            if (e.getErrorCode() > 50000)
                throw new TechneApplicationException(e.getMessage());
            else throw new TechneApplicationException(e.getMessage());
        }
    }

    @Override
    protected String executePrU(Ly_dados_nota_vest entidadeNova, Ly_dados_nota_vest entidadeVelha) {
        // The method receives the new entity first, but the procedure gets the old values in
        // positions 2 to 6 and the new values in 7 to 11. Position 1 again carries the error text
        // back.
        if (!existeEP("a_APrU_LY_DADOS_NOTA_VEST")) return null;
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_DADOS_NOTA_VEST(?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            // The old values are input only. Only the new-value slots 7 to 11 are registered below
            // as outputs.
            stmt.setString(2, entidadeVelha.getAluno());
            stmt.setBigDecimal(3, (entidadeVelha.getAno() != null) ? new BigDecimal((entidadeVelha.getAno()).shortValue()) : null);
            stmt.setBigDecimal(4, (entidadeVelha.getSemestre() != null) ? new BigDecimal((entidadeVelha.getSemestre()).byteValue()) : null);
            stmt.setString(5, entidadeVelha.getProvavest());
            stmt.setString(6, entidadeVelha.getNota_padronizada());
            stmt.setString(7, entidadeNova.getAluno());
            // Numeric conversions match executePrI: shortValue for ano and byteValue for semestre,
            // with null passed through as null.
            stmt.setBigDecimal(8, (entidadeNova.getAno() != null) ? new BigDecimal((entidadeNova.getAno()).shortValue()) : null);
            stmt.setBigDecimal(9, (entidadeNova.getSemestre() != null) ? new BigDecimal((entidadeNova.getSemestre()).byteValue()) : null);
            stmt.setString(10, entidadeNova.getProvavest());
            stmt.setString(11, entidadeNova.getNota_padronizada());
            // Only parameter 1 and positions 7 to 11 are outputs, so the procedure can adjust the
            // incoming values but not the stored ones.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(8, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(9, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            // The outputs from positions 7 to 11 overwrite the new entity, while entidadeVelha
            // stays as it was passed in.
            entidadeNova.setAluno(stmt.getString(7));
            entidadeNova.setAno(stmt.getShort(8));
            entidadeNova.setSemestre(stmt.getByte(9));
            entidadeNova.setProvavest(stmt.getString(10));
            entidadeNova.setNota_padronizada(stmt.getString(11));
            return erro;
        } catch (SQLException e) {
            //se o código for maior que 50000, trata-se de um erro lógico de negócio procedural
            //lançar a mensagem sem acrescentar mais informações
            if (e.getErrorCode() > 50000)
                throw new TechneApplicationException(e.getMessage());
            else throw new TechneApplicationException(e.getMessage());
        }
    }

    @Override
    protected String executePoU(Ly_dados_nota_vest entidadeNova, Ly_dados_nota_vest entidadeVelha) {
        // Same eleven-parameter layout as executePrU, with old values before new ones, but only
        // the error slot is read back, so neither entity is modified.
        if (!existeEP("a_APoU_LY_DADOS_NOTA_VEST")) return null;
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        // Position 1 is the only output registered. Positions 2 to 11 are plain inputs.
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_DADOS_NOTA_VEST(?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidadeVelha.getAluno());
            stmt.setBigDecimal(3, (entidadeVelha.getAno() != null) ? new BigDecimal((entidadeVelha.getAno()).shortValue()) : null);
            stmt.setBigDecimal(4, (entidadeVelha.getSemestre() != null) ? new BigDecimal((entidadeVelha.getSemestre()).byteValue()) : null);
            stmt.setString(5, entidadeVelha.getProvavest());
            stmt.setString(6, entidadeVelha.getNota_padronizada());
            stmt.setString(7, entidadeNova.getAluno());
            stmt.setBigDecimal(8, (entidadeNova.getAno() != null) ? new BigDecimal((entidadeNova.getAno()).shortValue()) : null);
            stmt.setBigDecimal(9, (entidadeNova.getSemestre() != null) ? new BigDecimal((entidadeNova.getSemestre()).byteValue()) : null);
            stmt.setString(10, entidadeNova.getProvavest());
            stmt.setString(11, entidadeNova.getNota_padronizada());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            // Returns the procedure's error text as is. Any SQLException becomes a
            // TechneApplicationException with the driver's message.
            erro = stmt.getString(1);
            return erro;
        } catch (SQLException e) {
            //se o código for maior que 50000, trata-se de um erro lógico de negócio procedural
            //lançar a mensagem sem acrescentar mais informações
            if (e.getErrorCode() > 50000)
                throw new TechneApplicationException(e.getMessage());
            else throw new TechneApplicationException(e.getMessage());
        }
    }

    @Override
    protected String executePrD(Ly_dados_nota_vest entidade) {
        // For delete, the entity describes the row being removed. The six parameters use the same
        // in/out layout as executePrI.
        if (!existeEP("a_APrD_LY_DADOS_NOTA_VEST")) return null;
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        // Positions 2 to 6 carry the five columns in table order, with ano and semestre converted
        // as in the insert call.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_DADOS_NOTA_VEST(?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidade.getAluno());
            stmt.setBigDecimal(3, (entidade.getAno() != null) ? new BigDecimal((entidade.getAno()).shortValue()) : null);
            stmt.setBigDecimal(4, (entidade.getSemestre() != null) ? new BigDecimal((entidade.getSemestre()).byteValue()) : null);
            stmt.setString(5, entidade.getProvavest());
            stmt.setString(6, entidade.getNota_padronizada());
            // All six parameters are registered as outputs, so the procedure can return altered
            // values for the row about to be deleted.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            // The procedure's outputs overwrite every field of the entity that the rest of the
            // delete uses.
            entidade.setAluno(stmt.getString(2));
            entidade.setAno(stmt.getShort(3));
            entidade.setSemestre(stmt.getByte(4));
            entidade.setProvavest(stmt.getString(5));
            entidade.setNota_padronizada(stmt.getString(6));
            return erro;
        } catch (SQLException e) {
            //se o código for maior que 50000, trata-se de um erro lógico de negócio procedural
            //lançar a mensagem sem acrescentar mais informações
            if (e.getErrorCode() > 50000)
                throw new TechneApplicationException(e.getMessage());
            else throw new TechneApplicationException(e.getMessage());
        }
    }

    @Override
    protected String executePoD(Ly_dados_nota_vest entidade) {
        // Same six-parameter call as executePrD, but only the error slot is read, so the deleted
        // entity's fields are not changed. Returns null when the procedure is absent.
        if (!existeEP("a_APoD_LY_DADOS_NOTA_VEST")) return null;
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        // The five column values are passed as inputs only, in table order after the error slot.
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_DADOS_NOTA_VEST(?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidade.getAluno());
            stmt.setBigDecimal(3, (entidade.getAno() != null) ? new BigDecimal((entidade.getAno()).shortValue()) : null);
            stmt.setBigDecimal(4, (entidade.getSemestre() != null) ? new BigDecimal((entidade.getSemestre()).byteValue()) : null);
            stmt.setString(5, entidade.getProvavest());
            stmt.setString(6, entidade.getNota_padronizada());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            // The error text from parameter 1 is returned unchanged to the caller.
            erro = stmt.getString(1);
            return erro;
        } catch (SQLException e) {
            //se o código for maior que 50000, trata-se de um erro lógico de negócio procedural
            //lançar a mensagem sem acrescentar mais informações
            if (e.getErrorCode() > 50000)
                throw new TechneApplicationException(e.getMessage());
            else throw new TechneApplicationException(e.getMessage());
        }
    }
}
